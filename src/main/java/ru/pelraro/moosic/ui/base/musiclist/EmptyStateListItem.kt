/*
 * Turns a single text resource into a list row: Data carries the resource id and the shared
 * factory, Factory inflates the empty-state layout, and the view holder sets that text on bind.
 */
package ru.pelraro.moosic.ui.base.musiclist

import android.view.LayoutInflater
import android.view.ViewGroup
import com.uma.musicvl.R
import unnamed.BaseViewHolder4
import unnamed.DataSourceCallback
import unnamed.EmptyStateBinding
import unnamed.TappableItem
import unnamed.ViewHolderFactory

class EmptyStateListItem {
    companion object {
        val factory = Factory()
    }

    /**
     * Equality and hash both rest only on textResId, so Data(a) equals Data(a) for any id a, and
     * two items with different ids never compare equal.
     */
    class Data(val textResId: Int) :
        TappableItem(
            factory
        ) {
        override fun hashCode(): Int {
            return textResId
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            return if (javaClass != other?.javaClass) false else textResId == (other as Data).textResId
        }
    }

    class EmptyStateViewHolder(private val binding: EmptyStateBinding) : BaseViewHolder4(binding.root) {
        override fun bind2(data: Any, position: Int) {

            // If the item is not Data, this throws with the item's string before the base bind
            // runs.
            val emptyStateData = data as? Data ?: throw ClassCastException(data.toString())
            super.bind2(data, position)
            binding.emptyStateText.setText(emptyStateData.textResId)
        }

    }

    class Factory : ViewHolderFactory(R.layout.item_list_empty_state) {
        override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup, callback: DataSourceCallback): BaseViewHolder4 {
            val binding = EmptyStateBinding.inflate(inflater, parent, false)
            return EmptyStateViewHolder(binding)
        }
    }
}

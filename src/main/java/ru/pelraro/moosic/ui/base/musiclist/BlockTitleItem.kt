/*
 * Renders a section header row in a music list, with a title, an optional preamble line and a
 * "show all" marker. The factory inflates the header layout and passes the list callback on only
 * when it is a ListOpener. bind2 sets margins, visibility and clickability from Data. A tap is
 * handled only when a listener exists and the row carries a payload; it reports the row position
 * through onTabSelected and then asks to open the full list with the payload and list type.
 */
package ru.pelraro.moosic.ui.base.musiclist

import unnamed.DimenUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.uma.musicvl.R

import ru.pelraro.moosic.model.entities.MusicPage

import unnamed.BaseViewHolder4
import unnamed.ClickTarget
import unnamed.DataSourceCallback
import unnamed.ItemBlockTitleBinding
import unnamed.ListOpener
import unnamed.TappableItem
import unnamed.ViewHolderFactory

class BlockTitleItem {
    companion object {
        val factory = Factory()
    }

    class Factory : ViewHolderFactory(R.layout.item_block_title) {
        /**
         * The as? cast gives null for callbacks that are not a ListOpener, so such rows never get
         * a click listener.
         */
        override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup, callback: DataSourceCallback):
                BaseViewHolder4 = BlockTitleViewHolder(ItemBlockTitleBinding.inflate(inflater, parent, false), callback as? ListOpener)
    }

    class BlockTitleViewHolder(private val binding: ItemBlockTitleBinding, private val listener: ListOpener?) :
            BaseViewHolder4(binding.root), View.OnClickListener {
        init {
            listener?.let {
                // onClick can only run after this registration, so listener is non-null whenever
                // it does.
                itemView.setOnClickListener(this)
            }
        }

        override fun bind2(data: Any, index: Int) {
            data as Data
            super.bind2(data, index)

            val textParams = binding.preamble.layoutParams as ConstraintLayout.LayoutParams
            val labelParams = binding.title.layoutParams as ConstraintLayout.LayoutParams

            // Both margins are 20dp when the preamble is empty and 16dp otherwise. They are
            // converted to pixels and truncated to Int.
            textParams.topMargin = DimenUtils.dpToPx(itemView.context.resources, if (data.preamble.isEmpty()) 20f else 16f).toInt()
            labelParams.bottomMargin = DimenUtils.dpToPx(itemView.context.resources, if (data.preamble.isEmpty()) 20f else 16f).toInt()

            binding.title.visibility = if (data.title.isEmpty()) View.GONE else View.VISIBLE
            binding.title.text = data.title

            binding.preamble.visibility = if (data.preamble.isEmpty()) View.GONE else View.VISIBLE
            binding.preamble.text = data.preamble

            // With isClickable false, the marker is hidden and the row ignores taps, even if a
            // listener is attached.
            binding.showAll.visibility = if(data.isClickable) View.VISIBLE else View.GONE

            itemView.isClickable = data.isClickable
            itemView.isFocusable = data.isClickable
        }

        override fun onClick(v: View?) {
            val blockData = data as Data
            // Tapping a row with no payload does nothing.
            if (blockData.payload != null) {
                listener!!.onTabSelected(dataPosition)
                listener.openFullList(blockData.payload, blockData.listType)
            }
        }
    }

    class Data(val title: String,
               val preamble: String = "",
               val isClickable: Boolean = false,
               val listType: MusicPage.ListType = MusicPage.ListType.NONE,
               val payload: Any? = null,
               onClickTarget: ClickTarget = ClickTarget.None)
        : TappableItem(factory, onClickTarget) {

        /**
         * Only title and preamble take part in equality, so headers that differ only in
         * clickability, list type, payload or click target compare equal. hashCode uses the same
         * two fields.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Data

            if (title != other.title) return false
            if (preamble != other.preamble) return false

            return true
        }

        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + preamble.hashCode()
            return result
        }
    }
}

/*
 * Builds the footer row of a list block: it shows a label and, when tapped, opens the full list
 * behind the block. Data carries the label, the list type and the parent entity id. The holder
 * binds the label, and on click it first reports the tab position and then asks the ListOpener to
 * open the full list for that entity and type.
 */
package ru.pelraro.moosic.ui.base.musiclist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.uma.musicvl.R
import ru.pelraro.moosic.model.entities.MusicPage
import ru.pelraro.moosic.model.types.EntityId
import unnamed.BaseViewHolder4
import unnamed.ClickTarget
import unnamed.DataSourceCallback
import unnamed.ItemBlockFooterBinding
import unnamed.ListOpener
import unnamed.TappableItem
import unnamed.ViewHolderFactory

class BlockFooter {
    companion object {
        val factory = Factory()
    }

    class Factory : ViewHolderFactory(
        R.layout.item_block_footer
    ) {
        override fun createViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
            callback: DataSourceCallback
        ): BaseViewHolder4 {
            return FooterViewHolder(
                ItemBlockFooterBinding.inflate(inflater, parent, false),
                callback as? ListOpener
            )
        }
    }

    class Data(
        val text: String,
        val listType: MusicPage.ListType,
        val parentEntityId: EntityId,
        tap: ClickTarget
    ) :
        TappableItem(
            factory,
            tap
        )

    open class FooterViewHolder(
            private val binding: ItemBlockFooterBinding,
            private val listener: ListOpener?
    ) :
        BaseViewHolder4(binding.root), View.OnClickListener {

        init {
            itemView.setOnClickListener(this)
        }

        override fun bind2(data: Any, position: Int) {
            // Any other item type is rejected, with its toString as the message, before the base
            // class stores it.
            if (data !is Data)
                throw ClassCastException(data.toString())

            super.bind2(data, position)

            binding.text.text = data.text
        }

        override fun onClick(v: View?) {
            // dataPosition and data2 are read when clicked, so they match the last bind; both
            // calls are skipped when there is no listener.
            listener?.onTabSelected(dataPosition)
            listener?.openFullList(
                (data2 as Data).parentEntityId,
                (data2 as Data).listType
            )
        }
    }
}

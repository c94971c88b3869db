/*
 * Draws the footer row of an updates feed event block; a tap opens the full list for the block's
 * parent entity and list type. Factory soft-casts the callback to ListOpener, so without one the
 * footer still shows but taps do nothing.
 */
package ru.pelraro.moosic.ui.main.updates_feed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.uma.musicvl.R
import ru.pelraro.moosic.model.entities.MusicPage
import ru.pelraro.moosic.model.types.EntityId
import unnamed.BaseViewHolder4
import unnamed.ClickTarget
import unnamed.DataSourceCallback
import unnamed.ListOpener
import unnamed.TappableItem
import unnamed.UpdatesFeedFooterBinding
import unnamed.ViewHolderFactory

class UpdatesFeedEventFooter {
    class Data(val parentEntityId: EntityId, val listType: MusicPage.ListType, tap: ClickTarget):
            TappableItem(factory, tap)

    class Factory : ViewHolderFactory(R.layout.item_updates_feed_events_footer) {
        override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup, callback: DataSourceCallback): BaseViewHolder4 {
            val binding = UpdatesFeedFooterBinding.inflate(inflater, parent, false)
            // The soft cast yields null rather than throwing when the callback is not a
            // ListOpener.
            return FooterViewHolder(binding, callback as? ListOpener)
        }
    }

    class FooterViewHolder(binding: UpdatesFeedFooterBinding,
                           private val callback: ListOpener?):
            BaseViewHolder4(binding.root), View.OnClickListener {

        init {
            binding.root.setOnClickListener(this)
        }

        /**
         * Only the type is checked; the footer shows nothing that depends on its data.
         */
        override fun bind2(data: Any, position: Int) {
            data as Data
            super.bind2(data, position)
        }

        override fun onClick(v: View) {
            // The tab is selected with the footer's position first, then the full list is opened.
            val data = data as Data
            callback?.onTabSelected(dataPosition)
            callback?.openFullList(data.parentEntityId, data.listType)
        }

    }

    companion object {
        /**
         * One factory is shared by every Data.
         */
        val factory = Factory()
    }
}

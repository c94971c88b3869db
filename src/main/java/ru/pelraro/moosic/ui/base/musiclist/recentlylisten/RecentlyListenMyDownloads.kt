/*
 * Shows a fixed tile that opens the downloads list. RecentlyListenMyDownloadsData carries the
 * PlaylistView to open. The holder has no bind override, so nothing in the layout is filled from
 * that data. On a click, the EntityActions callback is unwrapped to the ListOpener behind it, and
 * openFullList is called with the DOWNLOADS list type.
 */
package ru.pelraro.moosic.ui.base.musiclist.recentlylisten

import android.view.LayoutInflater
import android.view.ViewGroup
import com.uma.musicvl.R
import ru.pelraro.moosic.model.entities.MusicPage
import ru.pelraro.moosic.model.entities.PlaylistView
import unnamed.App2
import unnamed.BaseViewHolder4
import unnamed.ClickTarget
import unnamed.DataSourceCallback
import unnamed.EntityActions
import unnamed.RecentItemBinding
import unnamed.ListOpener
import unnamed.TappableItem
import unnamed.ViewHolderFactory

class RecentlyListenMyDownloads {
    class RecentlyListenMyDownloadsData(val playlist: PlaylistView) : TappableItem(factory, ClickTarget.None)

    companion object {
        val factory = Factory()
    }

    class Factory : ViewHolderFactory(R.layout.item_recently_listen_my_downloads) {
        override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup, callback: DataSourceCallback): BaseViewHolder4 {
            val binding = RecentItemBinding.inflate(inflater, parent, false)
            return RecentlyListenMyDownloadsViewHolder(binding, callback as EntityActions)
        }
    }

    /**
     * The binding is not kept as a field; the view holder uses it only to get its root view.
     */
    class RecentlyListenMyDownloadsViewHolder(binding: RecentItemBinding, callback: EntityActions) : BaseViewHolder4(binding.root) {
        init {
            itemView.setOnClickListener { view ->
                val item = data as RecentlyListenMyDownloadsData
                (callback as RecentlyListen.ViewHolder.ForwardingCallback)
                        .callback
                        .let { it as ListOpener }
                        .openFullList(item.playlist, MusicPage.ListType.DOWNLOADS)

                // Logged after the list is opened, so a failed cast above skips the analytics
                // event.
                App2.getAnalytics().mainTapEvents.trackWidgetTap(ClickTarget.downloaded)
            }
        }
    }
}

/*
 * Shows a fixed tile that opens the user's full track list. Data carries no fields and exists only
 * to select this factory. The holder never updates its views. On a click, the callback is
 * unwrapped to the ListOpener behind it, and openFullList is called with AllMyTracks.INSTANCE and
 * the ALL_MY list type.
 */
package ru.pelraro.moosic.ui.base.musiclist.recentlylisten

import android.view.LayoutInflater
import android.view.ViewGroup
import com.uma.musicvl.R
import ru.pelraro.moosic.model.entities.MusicPage
import ru.pelraro.moosic.model.types.AllMyTracks
import unnamed.App2
import unnamed.BaseViewHolder4
import unnamed.ClickTarget
import unnamed.DataSourceCallback
import unnamed.EntityActions
import unnamed.ItemRecentlyListenMyTracksBinding
import unnamed.ListOpener
import unnamed.TappableItem
import unnamed.ViewHolderFactory

class RecentlyListenMyTracks {
    /**
     * Carries no fields, so every instance renders the same static tile.
     */
    class Data : TappableItem(factory, ClickTarget.None)

    companion object {
        val factory = Factory()
    }

    class Factory : ViewHolderFactory(R.layout.item_recently_listen_my_tracks) {
        override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup, callback: DataSourceCallback): BaseViewHolder4 {
            val binding = ItemRecentlyListenMyTracksBinding.inflate(inflater, parent, false)
            return RecentlyListenMyTracksViewHolder(binding, callback as EntityActions)
        }
    }

    class RecentlyListenMyTracksViewHolder(binding: ItemRecentlyListenMyTracksBinding, callback: EntityActions) : BaseViewHolder4(binding.root) {
        init {
            // This needs the same callback shape as the downloads tile: a ForwardingCallback whose
            // inner callback is a ListOpener, checked only when the tile is tapped.
            itemView.setOnClickListener { view ->
                (callback as RecentlyListen.ViewHolder.ForwardingCallback)
                        .callback
                        .let { it as ListOpener }
                        .openFullList(AllMyTracks.INSTANCE, MusicPage.ListType.ALL_MY)

                App2.getAnalytics().mainTapEvents.trackWidgetTap(ClickTarget.my_music)
            }
        }
    }
}

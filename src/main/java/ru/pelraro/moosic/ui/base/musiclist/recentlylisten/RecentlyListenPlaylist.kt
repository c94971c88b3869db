/*
 * Shows one recently listened playlist as a tappable row. The shared Factory builds a
 * PlaylistHolder. bind2 unwraps PlaylistData, stores the bare PlaylistView as the holder's data,
 * and draws the cover and name from it. A tap reads that data back and reports it.
 */
package ru.pelraro.moosic.ui.base.musiclist.recentlylisten

import android.view.LayoutInflater
import android.view.ViewGroup
import com.uma.musicvl.R
import ru.pelraro.moosic.model.entities.PlaylistView
import unnamed.App2
import unnamed.BaseViewHolder4
import unnamed.ClickTarget
import unnamed.DataSourceCallback
import unnamed.ItemRecentlyListenPlaylistBinding
import unnamed.PlaylistBlockItem
import unnamed.PlaylistEventListener
import unnamed.ViewHolderFactory

class RecentlyListenPlaylist {
    companion object {
        val factory = Factory()
    }

    class Factory: ViewHolderFactory(R.layout.item_recently_listen_playlist) {
        /**
         * The callback given here must implement PlaylistEventListener, or the cast throws
         * ClassCastException when the row is created.
         */
        override fun createViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
            callback: DataSourceCallback
        ): BaseViewHolder4 = PlaylistHolder(
            ItemRecentlyListenPlaylistBinding.inflate(inflater, parent, false),
            callback as PlaylistEventListener
        )
    }

    class PlaylistHolder(
        private val binding: ItemRecentlyListenPlaylistBinding,
        callback: PlaylistEventListener
    ) : BaseViewHolder4(binding.root) {
        init {
            // A tap first notifies the callback and then logs two widget taps, listen history
            // followed by playlist.
            itemView.setOnClickListener {
                // This cast holds only because bind2 stores the PlaylistView itself, not the
                // PlaylistData wrapper.
                callback.onPlaylistViewClick(data as PlaylistView)
                App2.getAnalytics().mainTapEvents.trackWidgetTap(ClickTarget.listen_history)
                App2.getAnalytics().mainTapEvents.trackWidgetTap(ClickTarget.playlist)
            }
        }

        override fun bind2(data: Any, position: Int) {
            if (data !is PlaylistData) throw ClassCastException("$data")
            // The holder keeps the playlist itself as its data, not the list item
            super.bind2(data.data, position)

            App2.getPhotoCache().loadInto(binding.cover, data.data.cover).placeholderRes(R.drawable.ic_playlist_32).setSize(App2.getLayoutDimensions().squareCover).start()

            binding.title.text = data.data.name
            // Lowercases whatever text the subtitle view already holds. bind2 never sets that text
            // otherwise, so binding again gives the same result.
            binding.subtitle.text = binding.subtitle.text.toString().lowercase()
        }
    }

    /**
     * Every item is built with the single factory instance from the companion.
     */
    class PlaylistData(data: PlaylistView) : PlaylistBlockItem<PlaylistView>(factory, data)
}

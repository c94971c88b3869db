/*
 * Shows a recently played playlist radio as a tappable row. The shared Factory casts the list
 * callback to RadioRootCallback and builds a PlaylistRadioHolder. bind2 stores the
 * PlaylistRadioData wrapper itself as the holder's data and draws the playlist cover and name from
 * it. A tap reads the wrapper back, passes its playlist and the current data position to the
 * callback, and then logs a mix playlist widget tap.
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
import unnamed.ItemRecentlyListenPlaylistRadioBinding
import unnamed.RadioRootCallback
import unnamed.TappableItem
import unnamed.ViewHolderFactory

class RecentlyListenPlaylistRadio {
    companion object {
        val factory = Factory()
    }

    class Factory : ViewHolderFactory(R.layout.item_recently_listen_playlist_radio) {
        override fun createViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
            callback: DataSourceCallback
        ): BaseViewHolder4 {
            val binding = ItemRecentlyListenPlaylistRadioBinding.inflate(inflater, parent, false)
            val rootCallback = callback as RadioRootCallback
            return PlaylistRadioHolder(binding, rootCallback)
        }
    }

    class PlaylistRadioHolder(
        private val binding: ItemRecentlyListenPlaylistRadioBinding,
        callback: RadioRootCallback
    ): BaseViewHolder4(binding.root) {
        init {
            itemView.setOnClickListener {
                // The cast works only after bind2 has stored a PlaylistRadioData as the holder's
                // data.
                callback.onRadioRootClick((data as PlaylistRadioData).playlist, dataPosition)
                App2.getAnalytics().mainTapEvents.trackWidgetTap(ClickTarget.mix_playlist)
            }
        }

        override fun bind2(data: Any, position: Int) {
            super.bind2(data, position)
            val playlist = (data as PlaylistRadioData).playlist

            // The cover uses the entityRadioCover size, with the radio icon as its placeholder.
            App2.getPhotoCache().loadInto(binding.cover, playlist.cover).placeholderRes(R.drawable.ic_radio_24).setSize(App2.getLayoutDimensions().entityRadioCover).start()

            binding.title.text = playlist.name
        }
    }

    /**
     * Carries the playlist and the shared factory. Its click target is ClickTarget.None, and the
     * holder logs mix_playlist itself.
     */
    class PlaylistRadioData(val playlist: PlaylistView) : TappableItem(factory, ClickTarget.None)
}

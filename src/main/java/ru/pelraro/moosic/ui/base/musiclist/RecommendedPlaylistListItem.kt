/*
 * Builds the recommended-playlist card: the Factory inflates PlaylistItemBinding for a
 * PlaylistViewHolder, and Data wraps a PlaylistView. Binding calls the base bind with the
 * unwrapped playlist, loads the cover, and fills the name and track count from the holder's
 * playlist. Each click is logged to analytics first; then the action button goes to
 * onPlaylistDownloadClick, and other views go to the base handler.
 */
package ru.pelraro.moosic.ui.base.musiclist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.uma.musicvl.R
import ru.pelraro.moosic.model.entities.PlaylistView
import unnamed.App2
import unnamed.BaseViewHolder4
import unnamed.ClickTarget
import unnamed.DataSourceCallback
import unnamed.PlaylistBlockItem
import unnamed.PlaylistEventListener
import unnamed.PlaylistItemBinding
import unnamed.PlaylistViewHolder as PlaylistViewHolderBase
import unnamed.ViewHolderFactory

class RecommendedPlaylistListItem {
    companion object {
        /**
         * One Factory instance is shared by every Data of this kind.
         */
        val factory = Factory()
    }

    class Factory : ViewHolderFactory(R.layout.item_playlist_recommended) {

        /**
         * The callback is cast to PlaylistEventListener unchecked; any other callback type makes
         * creation throw ClassCastException.
         */
        override fun createViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
            callback: DataSourceCallback
        ): BaseViewHolder4 =
            PlaylistViewHolder(
                PlaylistItemBinding.inflate(inflater, parent, false),
                callback as PlaylistEventListener
            )
    }

    class Data(
        data: PlaylistView
    ) : PlaylistBlockItem<PlaylistView>(factory, data) {

        override fun equals(other: Any?) = when {
            this === other -> true
            // An exact class match, so only another Data holding equal data compares equal.
            other?.javaClass != Data::class.java -> false
            else -> (data == (other as Data).data)
        }

        /**
         * Hashing only data matches equals, which compares only data.
         */
        override fun hashCode() = data.hashCode()
    }

    class PlaylistViewHolder(
        private val binding: PlaylistItemBinding,
        callback: PlaylistEventListener
    ) : PlaylistViewHolderBase(binding.root, callback) {

        init {
            binding.actionButton.setOnClickListener(this@PlaylistViewHolder)
        }

        override fun bind2(data: Any, position: Int) {
            // Passes the unwrapped PlaylistView to the base bind, not to bind2.
            super.bind((data as Data).data, position)
            // The cover is read straight from the Data argument, while the name and track count
            // below come from the inherited playlist.
            App2.getPhotoCache().loadInto(binding.cover, data.data.cover).placeholderRes(R.drawable.ic_playlist).roundedCorners(App2.getLayoutDimensions().coverCornerRadius.toInt()).setSize(App2.getLayoutDimensions().cardSize).start()

            binding.actionButton.setImageResource(R.drawable.ic_add)
            binding.nameView.text = playlist.name
            // Example: a playlist with 0 tracks shows the no_tracks string, while one with 12
            // tracks shows just "12", with no label.
            binding.tracksCount.text = when (playlist.tracks) {
                0 -> itemView.resources.getString(R.string.no_tracks)
                else -> playlist.tracks.toString()
            }
        }

        override fun onClick(v: View?) {
            // Logged before routing, so taps on the action button and on the rest of the card are
            // both counted.
            App2.getAnalytics().mainTapEvents.trackWidgetTap(ClickTarget.playlists_full_list_recomend)
            when (v) {
                binding.actionButton -> callback.onPlaylistDownloadClick(playlist, dataPosition)
                else -> super.onClick(v)
            }
        }
    }
}

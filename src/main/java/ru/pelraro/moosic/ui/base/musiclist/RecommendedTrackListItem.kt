/*
 * Builds the recommended-track row: the Factory inflates TrackItemBinding for a TrackViewHolder
 * that reports to a TrackMenuView, and Data holds a TracklistItem and a click target through
 * TrackItemHolder. Binding passes the track to the base holder, dims the cover when the track is
 * not available, loads the cover, and picks the action icon according to which screen supplied the
 * callback. The menu button is hidden once, when the holder is built; bind2 does not touch it.
 */
package ru.pelraro.moosic.ui.base.musiclist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.uma.musicvl.R
import ru.pelraro.moosic.model.entities.MusicTrack
import ru.pelraro.moosic.model.entities.TracklistItem
import ru.pelraro.moosic.ui.playlist.MyPlaylistFragment
import unnamed.App2
import unnamed.BaseViewHolder4
import unnamed.ClickTarget
import unnamed.DataSourceCallback
import unnamed.TrackItemBinding
import unnamed.TrackItemHolder
import unnamed.TrackMenuView
import unnamed.TrackViewHolder as TrackViewHolderBase
import unnamed.ViewHolderFactory

class RecommendedTrackListItem {
    companion object {
        /**
         * One Factory instance is shared by every Data of this kind.
         */
        val factory = Factory()
    }

    class Factory : ViewHolderFactory(R.layout.item_track_recommended) {

        /**
         * The callback is cast to TrackMenuView unchecked, so the list's callback must implement
         * it.
         */
        override fun createViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
            callback: DataSourceCallback
        ): BaseViewHolder4 =
            TrackViewHolder(
                TrackItemBinding.inflate(inflater, parent, false),
                callback as TrackMenuView
            )
    }

    class Data(
        data: TracklistItem,
        tap: ClickTarget
    ) : TrackItemHolder(factory, data, tap) {

        override fun equals(other: Any?) = when {
            this === other -> true
            // An exact class match; equality then depends only on track, so the click target plays
            // no part.
            other?.javaClass != Data::class.java -> false
            else -> (track == (other as Data).track)
        }

        /**
         * Hashing track matches equals, which compares only track.
         */
        override fun hashCode() = track.hashCode()
    }

    class TrackViewHolder(
        private val binding: TrackItemBinding,
        callback: TrackMenuView
    ) : TrackViewHolderBase(binding.root, callback) {

        init {
            // menuButton is nullable, so a layout without it is skipped by ?. instead of failing.
            this@TrackViewHolder.menuButton?.visibility = View.GONE
        }

        override fun bind2(data: Any, position: Int) {
            super.bind2((data as Data).track, position)
            // Example: AVAILABLE gives full opacity 1f; any other permission gives 0.3f, and the
            // track's other fields are still bound as usual.
            binding.cover.alpha = when (data.track.trackPermission == MusicTrack.TrackPermission.AVAILABLE) {
                true -> 1f
                else -> 0.3f
            }
            App2.getPhotoCache().loadInto(binding.cover, data.track.cover).placeholderRes(R.drawable.ic_note_16).roundedCorners(App2.getLayoutDimensions().coverCornerRadius.toInt()).setSize(App2.getLayoutDimensions().squareSmallCover).start()

            // The icon depends on the callback's concrete type: under MyPlaylistFragment the
            // button shows the add-to-playlist icon, and elsewhere it shows the plain add icon.
            when (callback) {
                is MyPlaylistFragment -> actionButton?.setImageResource(R.drawable.ic_add_to_playlist)
                else -> actionButton?.setImageResource(R.drawable.ic_add)
            }
        }
    }
}

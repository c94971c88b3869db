/*
 * Provides the album-track row for music lists. The companion factory inflates item_track_album
 * and builds an AlbumTrackViewHolder, and AlbumTrackData ties each row's data to that factory. The
 * holder leaves the shared track binding to TrackViewHolder and adds a track number and a focus
 * marker.
 */
package ru.pelraro.moosic.ui.base.musiclist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.uma.musicvl.R
import ru.pelraro.moosic.model.entities.AlbumTrack
import ru.pelraro.moosic.model.entities.MusicTrack
import unnamed.BaseViewHolder4
import unnamed.ClickTarget
import unnamed.DataSourceCallback
import unnamed.ItemTrackAlbumBinding
import unnamed.TrackItemHolder
import unnamed.TrackMenuView
import unnamed.TrackViewHolder
import unnamed.ViewHolderFactory

class AlbumTrackItem {
    companion object {
        val factory = Factory()
    }

    class Factory : ViewHolderFactory(
        R.layout.item_track_album
    ) {
        override fun createViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
            callback: DataSourceCallback
        ): BaseViewHolder4 {
            // The callback must be a TrackMenuView; any other DataSourceCallback makes this cast
            // throw ClassCastException.
            return AlbumTrackViewHolder(
                ItemTrackAlbumBinding.inflate(inflater, parent, false),
                callback as TrackMenuView
            )
        }
    }

    class AlbumTrackViewHolder(
        private val binding: ItemTrackAlbumBinding,
        callback: TrackMenuView
    ) : TrackViewHolder(
        binding.root,
        callback
    ) {

        override fun bind2(data: Any, position: Int) {
            // The data must be an AlbumTrackData that holds an AlbumTrack, or one of these casts
            // throws.
            val localData = data as AlbumTrackData
            val track = localData.track as AlbumTrack

            // An album-wide restriction overrides the track's own permission
            if (localData.albumTrackPermission != MusicTrack.TrackPermission.AVAILABLE) {
                // The value is written into the track object itself, so it stays there after
                // binding; an AVAILABLE album value leaves the track's own permission unchanged.
                track.trackPermission = localData.albumTrackPermission
            }

            // Runs after the override, so the base binding sees the adjusted permission; it gets
            // the track, not the AlbumTrackData wrapper.
            super.bind2(track, position)

            binding.trackNumber.text = track.position.toString()
            // Any final permission other than AVAILABLE shows the number at 0.3 alpha; for
            // example, a track the album value blocked is dimmed even if its own permission was
            // AVAILABLE.
            binding.trackNumber.alpha =
                if (track.trackPermission == MusicTrack.TrackPermission.AVAILABLE)
                    1f
                else 0.3f

            // INVISIBLE rather than GONE keeps the indicator's space in the layout whether the row
            // is focused or not.
            binding.focusIndicator.visibility = if (track.focus) View.VISIBLE else View.INVISIBLE
        }
    }

    class AlbumTrackData(
        data: AlbumTrack,
        val albumTrackPermission: MusicTrack.TrackPermission,
        tap: ClickTarget
    ) : TrackItemHolder(
        factory,
        data,
        tap
    )
}

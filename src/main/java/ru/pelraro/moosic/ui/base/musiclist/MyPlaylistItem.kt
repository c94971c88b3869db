/*
 * Builds list rows for the user's playlists. Factory inflates PlaylistItemBinding2 into
 * PlaylistViewHolder, and Data wraps a PlaylistView. bind fills the cover, the track count
 * (highlighting downloaded tracks), the action button and the old-playlist icon. While the row is
 * attached, the holder listens to the playlist repository's update notifier. On an update it
 * reloads the playlist from the database and rebinds the action button when the download state has
 * changed. A tap on the action button asks the callback to download the playlist.
 */
package ru.pelraro.moosic.ui.base.musiclist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.uma.musicvl.R
import ru.pelraro.moosic.model.entities.PlaylistId
import ru.pelraro.moosic.model.entities.PlaylistView
import ru.pelraro.moosic.model.types.TrackState
import ru.pelraro.moosic.model.types.Tracklist
import ru.pelraro.moosic.ui.base.TracklistActionHolder
import unnamed.App2
import unnamed.BaseViewHolder4
import unnamed.ClickTarget
import unnamed.DataSourceCallback
import unnamed.PlaylistBlockItem
import unnamed.PlaylistEventListener
import unnamed.PlaylistItemBinding2
import unnamed.PlaylistViewHolder3
import unnamed.PlaylistRepository
import unnamed.TextFormatter
import unnamed.ViewCallbacks
import unnamed.ViewHolderFactory

class MyPlaylistItem {
    companion object {
        val factory = Factory()
    }

    class Factory : ViewHolderFactory(R.layout.item_my_playlist_list) {
        override fun createViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
            callback: DataSourceCallback
        ): BaseViewHolder4 {
            val binding = PlaylistItemBinding2.inflate(inflater, parent, false)
            // The adapter's callback must implement PlaylistEventListener, or this cast throws
            // ClassCastException.
            return PlaylistViewHolder(
                binding,
                callback as PlaylistEventListener
            )
        }
    }

    class PlaylistViewHolder(
        private val binding: PlaylistItemBinding2,
        callback: PlaylistEventListener,
    ) : PlaylistViewHolder3(binding.root, callback), PlaylistRepository.UpdateListener {
        private val actionHolder = TracklistActionHolder(binding.actionButton, R.attr.themeColorAccent)

        init {
            binding.actionButton.setOnClickListener(this)
        }

        override fun bind(data: Any, position: Int) {
            // Throws ClassCastException if the bound item is not MyPlaylistItem.Data.
            data as Data
            super.bind(data.data, position)

            actionHolder.bind(playlist, true)
            actionHolder.refresh()
            // Hidden only for an empty playlist that belongs to the user; any playlist with tracks
            // keeps the button.
            binding.actionButton.isGone = playlist.tracks == 0 && playlist.isMy

            App2.getPhotoCache().loadInto(binding.cover, data.data.cover).placeholderRes(R.drawable.ic_playlist).roundedCorners(App2.getLayoutDimensions().coverCornerRadius.toInt()).setSize(App2.getLayoutDimensions().squareCover).start()

            // Example: tracks=0 shows the no_tracks string; tracks=12 with 0 downloaded shows
            // "12"; tracks=12 with 5 downloaded shows 5 of 12 formatted by formatColoredRatio in
            // the accent color.
            binding.countTracks.text = if (playlist.tracks == 0) {
                itemView.resources.getString(R.string.no_tracks)
            } else {
                val trackCount = playlist.tracksCount(TrackState.DOWNLOADED)
                if (trackCount == 0) {
                    playlist.tracks.toString()
                } else {
                    val accentColor = App2.getApp().themeWrapper.resolveAttributeValue(R.attr.themeColorAccent)
                    TextFormatter.INSTANCE.formatColoredRatio(
                        trackCount,
                        playlist.tracks,
                        accentColor
                    )
                }
            }

            binding.oldBoomPlaylistIcon.isVisible = playlist.isOldBoomPlaylist
        }

        override fun onViewAttached() {
            super.onViewAttached()
            // Must stay paired with the removal in onViewDetached so that recycled, detached rows
            // do not keep receiving updates.
            App2.getDataManager().appServices.playlistRepository.updateNotifier += this
        }

        override fun onViewDetached() {
            super.onViewDetached()
            App2.getDataManager().appServices.playlistRepository.updateNotifier -= this
        }

        override fun onClick(v: View?) {
            App2.getAnalytics().mainTapEvents.trackWidgetTap(ClickTarget.playlists_full_list_your)

            // Old playlists send an extra open event before the usual click handling.
            if (playlist.isOldBoomPlaylist) {
                App2.getAnalytics().sendEvent("LocalPlaylist.Open", 0L, playlist.serverId.toString(), "")
            }

            super.onClick(v)

            when (v) {
                // Only the action button triggers a download request; other views are left to the
                // base onClick.
                binding.actionButton -> callback.onPlaylistDownloadClick(
                    playlist,
                    dataPosition
                )
            }
        }

        /**
         * Rebinds the action holder to whatever playlist the holder currently stores, which
         * onTracklistUpdated has just replaced.
         */
        private fun updateActionButton(holder: PlaylistViewHolder) {
            holder.actionHolder.bind(holder.playlist, true)
        }

        override fun onTracklistUpdated(playlistId: PlaylistId, reason: Tracklist.UpdateReason) {
            // Updates for other playlists are ignored.
            if (playlist == playlistId) {
                val playlistView = App2.getDatabase().playlistDao.getViewById(playlist._id) ?: return
                // Replaces the stored playlist with the fresh database view, so later clicks and
                // binds use the updated data.
                playlist = playlistView
                // Posts to the UI thread only when the download state actually differs from what
                // the action holder shows.
                if (playlist.downloadState != actionHolder.downloadState)
                    itemView.post { updateActionButton(this) }
            }
        }
    }

    class Data(data: PlaylistView) : PlaylistBlockItem<PlaylistView>(factory, data) {
        /**
         * Equality and hashCode follow the wrapped PlaylistView.
         */
        override fun hashCode(): Int {
            return data.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Data

            return this.data == other.data
        }
    }
}

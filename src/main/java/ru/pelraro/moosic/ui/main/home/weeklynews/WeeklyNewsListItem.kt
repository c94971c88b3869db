/*
 * Builds the list row for a weekly dynamic playlist and keeps it current. Factory inflates the row
 * and hands its view holder the list callback as a PlaylistClickListener. The holder unwraps
 * WeeklyPlaylistData and fills in the name, artists, cover and update date, colouring the date by
 * whether the playlist was opened. It shows the play button only for playlists with tracks.
 * Between onViewAttached and onViewDetached it listens to player events and tracklist updates:
 * player events rebind the play button, and a tracklist update re-reads the playlist from the
 * database and rebinds the row on the view's thread.
 */
package ru.pelraro.moosic.ui.main.home.weeklynews

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.uma.musicvl.R

import ru.pelraro.moosic.model.entities.DynamicPlaylist
import ru.pelraro.moosic.model.entities.DynamicPlaylistId
import ru.pelraro.moosic.model.entities.DynamicPlaylistView
import ru.pelraro.moosic.model.types.Tracklist

import unnamed.App2
import unnamed.BaseViewHolder4
import unnamed.ClickTarget
import unnamed.DataSourceCallback
import unnamed.DynamicPlaylistTracksLoader
import unnamed.MusicPlayer
import unnamed.PlayerTrackButton
import unnamed.PlaylistClickListener
import unnamed.TappableItem
import unnamed.TextFormatter
import unnamed.ViewCallbacks
import unnamed.ViewHolderFactory
import unnamed.WeeklyPlaylistListItemBinding

class WeeklyNewsListItem {
    companion object {
        /**
         * The one Factory instance that every WeeklyPlaylistData passes to TappableItem.
         */
        val factory = Factory()
    }
    class Factory : ViewHolderFactory(R.layout.weekly_playlist_list_item) {
        override fun createViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
            callback: DataSourceCallback
        ): BaseViewHolder4 {
            val binding = WeeklyPlaylistListItemBinding.inflate(inflater, parent, false)
            // The list callback must implement PlaylistClickListener; any other type throws
            // ClassCastException here.
            val vhc = callback as PlaylistClickListener
            return WeeklyPlaylistViewHolder(binding, vhc)
        }

    }

    class WeeklyPlaylistViewHolder(
        private val binding: WeeklyPlaylistListItemBinding,
        private val callback: PlaylistClickListener
    ) : BaseViewHolder4(binding.root),
        View.OnClickListener,
        MusicPlayer.ReadyListener,
        MusicPlayer.PlayerStateListener,
        DynamicPlaylistTracksLoader.TracklistUpdateHandler,
        ViewCallbacks {
        private val playPauseController: PlayerTrackButton = PlayerTrackButton(binding.playPause)
        /**
         * Both colours are resolved once per view holder, from the theme current at construction.
         */
        private val accentColor
                = App2.getApp().themeWrapper.resolveAttributeValue(R.attr.themeColorAccent)
        private val secondaryColor
            = App2.getApp().themeWrapper.resolveAttributeValue(R.attr.themeColorBase60)

        /**
         * Casts the base holder's data to DynamicPlaylistView; bindPlaylist passes the playlist
         * view to super.bind2 before any read below, and data of another type makes the cast
         * throw.
         */
        private val playlistView get() = data as DynamicPlaylistView

        init {
            itemView.setOnClickListener(this)
            playPauseController.getButton().setOnClickListener(this)
        }

        private fun bindPlaylist(view: DynamicPlaylistView, position: Int) {
            super.bind2(view, position)
            binding.playlistName.text = playlistView.name
            binding.artistsList.text = playlistView.artistName
            App2.getPhotoCache()
                .loadInto(binding.cover, playlistView.cover)
                .placeholderRes(R.drawable.ic_playlist_32)
                .addRoundedCornersDefault()
                .setSize(App2.getLayoutDimensions().userPlaylistCover)
                .start()
            binding.updatedAt.text = TextFormatter.INSTANCE.formatUpdateDate(playlistView.updatedAt)
            // Playlists that were already opened are shown with a muted date
            binding.updatedAt.setTextColor(
                if (playlistView.flags.contains(DynamicPlaylist.Flags.WAS_OPENED)) secondaryColor
                else accentColor)

            // A playlist with zero tracks gets no play button, and onReady and
            // onPlayerStateChanged skip the rebind in that case as well.
            if (playlistView.tracks > 0) {
                playPauseController.getButton().visibility = View.VISIBLE
                playPauseController.bind(playlistView)
            } else {
                playPauseController.getButton().visibility = View.GONE
            }
        }

        override fun bind2(data: Any, position: Int) {
            // Data from the list arrives as WeeklyPlaylistData and is unwrapped here; bindPlaylist
            // then hands the inner playlist view, not the wrapper, to the base bind2.
            bindPlaylist((data as WeeklyPlaylistData).playlist, position)
        }

        /**
         * Each branch logs its own click target and then passes the bound playlist and its
         * dataPosition to the callback.
         */
        override fun onClick(view: View) {
            if (view == binding.root) {
                App2.getAnalytics().mainTapEvents.trackWidgetTap(ClickTarget.for_you_weekly_new)
                callback.onPlaylistClick(playlistView, dataPosition)

            } else if (view == playPauseController.getButton()) {
                App2.getAnalytics().mainTapEvents.trackWidgetTap(ClickTarget.for_you_weekly_fast_play)
                callback.onPlaylistMenuClick(playlistView, dataPosition);
            }
        }

        /**
         * Each subscription added here is removed in onViewDetached; both must list the same three
         * events.
         */
        override fun onViewAttached() {
            App2.getPlayer().voidEvent += this
            App2.getPlayer().positionEvent += this
            App2.getDataManager().appServices.dynamicPlaylistTracksLoader.updateNotifier += this
        }

        override fun onViewDetached() {
            App2.getPlayer().voidEvent -= this
            App2.getPlayer().positionEvent -= this
            App2.getDataManager().appServices.dynamicPlaylistTracksLoader.updateNotifier -= this
        }

        override fun onTracklistUpdated(
            playlistId: DynamicPlaylistId,
            reason: Tracklist.UpdateReason
        ) {
            // Updates for any playlist other than the bound one are ignored.
            if (playlistView != playlistId) return

            // The database read runs on the thread that sent the update; if the playlist row is
            // gone, the row stays as it is.
            val playlistView = App2.getDatabase().dynamicPlaylistDao.getPlaylistView(playlistId._id)
                ?: return

            // The rebind is posted to the view's thread. By the time it runs, the holder may show
            // another playlist, so a stale result is dropped.
            itemView.post {
                if (this.playlistView != playlistView) {
                    return@post
                }
                bindPlaylist(playlistView, dataPosition)
            }
        }

        /**
         * When the player becomes ready, the play button is rebound so it reflects the current
         * player state.
         */
        override fun onReady() {
            if (playlistView.tracks > 0) {
                playPauseController.bind(playlistView)
            }
        }

        override fun onPlayerStateChanged(action: MusicPlayer.PlaybackAction?) {
            if (playlistView.tracks > 0) {
                playPauseController.bind(playlistView)
            }
        }
    }
    /**
     * Pairs the playlist with the tap target it reports, and ties the item to this row layout
     * through the shared factory.
     */
    class WeeklyPlaylistData(val playlist: DynamicPlaylistView, tap: ClickTarget) : TappableItem(factory, tap)
}

/*
 * Builds and binds the weekly news card for a dynamic playlist: cover, name, a last-update
 * subtitle and a play button. bind2 unwraps WeeklyNewsData and passes the DynamicPlaylistView to
 * the base holder, and the playlist getter reads it back from there. While attached, the holder
 * listens to the player and to the dynamic playlist loader, and player events rebind the play
 * button. A tracklist update for this playlist reloads its view from the database and rebinds the
 * card through the view's message queue. Taps on the card and on the play button are logged as an
 * analytics event and then go to the PlaylistClickListener.
 */
package ru.pelraro.moosic.ui.base.musiclist.carousel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.uma.musicvl.R
import ru.pelraro.moosic.model.entities.DynamicPlaylist
import ru.pelraro.moosic.model.entities.DynamicPlaylistId
import ru.pelraro.moosic.model.entities.DynamicPlaylistView
import ru.pelraro.moosic.model.types.Tracklist
import ru.pelraro.moosic.App
import unnamed.App2
import unnamed.BaseViewHolder4
import unnamed.CallbackViewHolder
import unnamed.ClickTarget
import unnamed.DataSourceCallback
import unnamed.DynamicPlaylistTracksLoader
import unnamed.MusicPlayer
import unnamed.PlaylistClickListener
import unnamed.PlayerTrackButton
import unnamed.TextFormatter
import unnamed.ViewCallbacks
import unnamed.ViewHolderFactory
import unnamed.WeeklyNewsItemBinding
import unnamed.TappableItem
import unnamed.setSize

class WeeklyNewsCarouselItem {

    companion object {
        val factory = Factory()
    }

    class Factory : ViewHolderFactory(R.layout.item_weekly_news) {
        override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup, callback: DataSourceCallback): BaseViewHolder4 {
            val viewBinding = WeeklyNewsItemBinding.inflate(inflater, parent, false)
            return WeeklyNewsViewHolder(viewBinding, callback as PlaylistClickListener)
        }
    }

    class WeeklyNewsViewHolder(private val binding: WeeklyNewsItemBinding, protected val listener: PlaylistClickListener) :
        CallbackViewHolder(binding.root, listener),
        View.OnClickListener,
        ViewCallbacks,
        MusicPlayer.ReadyListener,
        MusicPlayer.PlayerStateListener,
        DynamicPlaylistTracksLoader.TracklistUpdateHandler {

        private val playPauseController = PlayerTrackButton(binding.playPause)
        /**
         * Both colours are resolved once per holder from the theme. The subtitle uses mutedColor
         * once the playlist has been opened and accentColor before that.
         */
        private val accentColor = App2.getApp().themeWrapper.resolveAttributeValue(R.attr.themeColorAccent)
        private val mutedColor = App2.getApp().themeWrapper.resolveAttributeValue(R.attr.themeColorBase60)

        init {
            itemView.setSize(App2.getLayoutDimensions().cardSize)
            // One listener serves both the card and the play button, and onClick tells them apart
            // by the view.
            itemView.setOnClickListener(this)
            binding.playPause.setOnClickListener(this)
        }

        /**
         * The getter casts on every read, so it is only valid after bind2 has stored a
         * DynamicPlaylistView.
         */
        private val playlist get() = data as DynamicPlaylistView

        private fun bindPlaylist(playlist: DynamicPlaylistView, index: Int) {
            super.bind2(playlist, index)

            binding.title.text = playlist.name

            // With zero tracks the play button is hidden and not bound. onViewAttached, onUpdate and
            // onDataChanged skip binding under the same condition.
            if (playlist.tracks > 0) {
                binding.playPause.visibility = View.VISIBLE
                playPauseController.bind(playlist)
            } else {
                binding.playPause.visibility = View.GONE
            }

            binding.subtitle.text = TextFormatter.INSTANCE.formatUpdateDate(playlist.updatedAt)
            binding.subtitle.setTextColor(
                if (playlist.flags.contains(DynamicPlaylist.Flags.WAS_OPENED)) mutedColor else accentColor,
            )

            App2.getPhotoCache().loadInto(binding.cover, playlist.cover).placeholderRes(R.drawable.ic_playlist_32).roundedCorners(App2.getLayoutDimensions().coverCornerRadius.toInt()).setSize(App2.getLayoutDimensions().squareCover).start()
        }

        override fun bind2(data: Any, index: Int) {
            // Any other item type fails here, with the item in the exception message.
            if (data !is WeeklyNewsData) throw ClassCastException("$data")
            bindPlaylist(data.playlist, index)
        }

        override fun onViewAttached() {
            // There are three registrations here. onViewDetached must remove the same three, or the
            // holder keeps receiving events.
            App2.getPlayer().voidEvent += this
            App2.getPlayer().positionEvent += this
            App2.getDataManager().appServices.dynamicPlaylistTracksLoader.updateNotifier += this

            if (playlist.tracks > 0) {
                playPauseController.bind(playlist)
            }
        }

        override fun onPlayerStateChanged(playbackAction: MusicPlayer.PlaybackAction?) {
            if (playlist.tracks > 0) {
                playPauseController.bind(playlist)
            }
        }

        override fun restoreSavedState(data: Any) {
            super.restoreSavedState(data)
        }

        override fun onViewDetached() {
            App2.getPlayer().voidEvent -= this
            App2.getPlayer().positionEvent -= this
            App2.getDataManager().appServices.dynamicPlaylistTracksLoader.updateNotifier -= this
        }

        override fun onClick(view: View?) {
            when (view) {
                itemView -> {
                    App2.getAnalytics().mainTapEvents.trackWidgetTap(ClickTarget.for_you_weekly_new)
                    listener.onPlaylistClick(playlist, dataPosition)
                }
                binding.playPause -> {
                    App2.getAnalytics().mainTapEvents.trackWidgetTap(ClickTarget.for_you_weekly_fast_play)
                    // The play button reports through onPlaylistMenuClick, with the same position
                    // as a card tap.
                    listener.onPlaylistMenuClick(playlist, dataPosition)
                }
            }
        }

        override fun getSavedState() = super.getSavedState()

        override fun onTracklistUpdated(playlistId: DynamicPlaylistId, reason: Tracklist.UpdateReason) {
            // The holder's playlist is compared to the id. An update for another playlist, or for
            // one whose row is no longer in the database, is ignored.
            if (this.playlist != playlistId) return
            val playlist = App2.getDatabase().dynamicPlaylistDao.getPlaylistView(playlistId._id) ?: return
            // The rebind runs later through the view's message queue, so refreshPlaylist checks
            // again that the holder still shows the same playlist.
            itemView.post { refreshPlaylist(playlist) }
        }

        private fun refreshPlaylist(playlist: DynamicPlaylistView) {
            if (this.playlist != playlist) return
            // Rebinds with the current position, so the subtitle colour, the play button and the
            // cover follow the freshly loaded view.
            bindPlaylist(playlist, dataPosition)
        }

        override fun onReady() {
            if (playlist.tracks > 0) {
                playPauseController.bind(playlist)
            }
        }
    }

    /**
     * Holds the playlist view that bind2 shows; refresh replaces it from the database.
     */
    class WeeklyNewsData(data: DynamicPlaylistView) : TappableItem(factory, ClickTarget.None) {
        var playlist: DynamicPlaylistView
            private set

        init {
            playlist = data
        }

        fun refresh() {
            // If the database no longer has the row, the old view is kept.
            playlist = App2.getDatabase().dynamicPlaylistDao.getPlaylistView(playlist._id) ?: return
        }
    }
}

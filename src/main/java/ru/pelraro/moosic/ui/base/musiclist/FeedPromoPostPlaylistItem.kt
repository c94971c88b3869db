/*
 * Builds the feed row that promotes a playlist. Factory inflates the layout and casts the list
 * callback to PlaylistEventListener. bind2 fills the post text, cover, owner, track count and
 * background from a Data item, and onClick sends taps on the row, the play button and the download
 * button to that listener. Between onViewAttached and onViewDetached the holder is registered on
 * the player's positionEvent, and onPlayerStateChanged then rebinds the play button. The play
 * button is shown and bound only for playlists with at least one track.
 */
package ru.pelraro.moosic.ui.base.musiclist

import android.content.res.ColorStateList
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.uma.musicvl.R
import ru.pelraro.moosic.model.entities.FeedPromoPost
import ru.pelraro.moosic.model.entities.PlaylistView
import unnamed.ClickTarget
import unnamed.App2
import unnamed.BaseViewHolder4
import unnamed.DataSourceCallback
import unnamed.MusicPlayer
import unnamed.PlayerTrackButton
import unnamed.PlaylistEventListener
import unnamed.PromoPlaylistItemBinding
import unnamed.TappableItem
import unnamed.TextFormatter
import unnamed.ViewCallbacks
import unnamed.ViewHolderFactory

class FeedPromoPostPlaylistItem {
    companion object {
        val factory = Factory()
    }

    class Data protected constructor() : TappableItem(factory, ClickTarget.None) {
        /**
         * Both must be assigned before the item is bound, because they are lateinit and are read
         * without checks.
         */
        lateinit var promoPost: FeedPromoPost
        lateinit var playlistView: PlaylistView
    }

    class PlaylistViewHolder(private val binding: PromoPlaylistItemBinding, private val callback: PlaylistEventListener)
        : BaseViewHolder4(binding.root),
            View.OnClickListener,
            ViewCallbacks,
            MusicPlayer.PlayerStateListener
    {
        // Drives the play/pause button, which is bound only while the playlist has tracks.
        private val playPauseHelper = PlayerTrackButton(binding.playPause)

        init {
            itemView.setOnClickListener(this)

            binding.downloadButton.setOnClickListener(this)
            binding.playPause.setOnClickListener(this)
            binding.descriptionView.movementMethod = LinkMovementMethod.getInstance()
        }

        override fun bind2(data: Any, position: Int) {
            super.bind2(data, position)

            data as Data
            binding.promoTitleView.text = data.promoPost.title
            binding.descriptionView.text = TextFormatter.INSTANCE.linkify(data.promoPost.postText, true)

            val playlist = data.playlistView
            // Visibility is set in both branches so a row bound earlier to a playlist with tracks
            // does not keep its button; an empty playlist leaves the helper unbound.
            if (playlist.tracks > 0) {
                binding.playPause.visibility = View.VISIBLE
                playPauseHelper.bind(playlist)
            }
            else {
                binding.playPause.visibility = View.GONE
            }

            binding.playlistNameView.text = playlist.name

            App2.getPhotoCache().loadInto(binding.coverView, playlist.cover).placeholderRes(R.drawable.ic_playlist_32).roundedCorners(App2.getLayoutDimensions().coverCornerRadius.toInt()).setSize(App2.getLayoutDimensions().squareCover).start()

            binding.ownerNameView.text = playlist.owner.fullName

            // The owner avatar is circle-cropped and has no placeholder, unlike the square cover
            // above.
            App2.getPhotoCache().loadInto(binding.ownerAvatarView, playlist.owner.avatar).circleCrop().start()

            itemView.backgroundTintList = ColorStateList.valueOf(data.promoPost.backGroundColor)

            // With 3 tracks, the plural form for 3 is used with 3 as its argument; with 0, the
            // separate no_tracks string is shown instead.
            binding.tracksCountView.text = if (playlist.tracks > 0) {
                App2.getApp().resources.getQuantityString(R.plurals.tracks, playlist.tracks, playlist.tracks)
            }
            else {
                App2.getApp().resources.getString(R.string.no_tracks)
            }
        }

        override fun onViewAttached() {
            super.onViewAttached()

            // Removed again in onViewDetached; these two calls must stay paired.
            App2.getPlayer().positionEvent += this
        }

        override fun onPlayerStateChanged(action: MusicPlayer.PlaybackAction?) {
            val data = data2 as Data
            val playlist = data.playlistView

            // Mirrors the check in bind2, so the hidden button of an empty playlist is not
            // rebound.
            if (playlist.tracks > 0) {
                playPauseHelper.bind(playlist)
            }
        }

        override fun restoreSavedState(state: Any?) {
            super.restoreSavedState(state)
        }

        override fun onViewDetached() {
            super.onViewDetached()

            App2.getPlayer().positionEvent -= this
        }

        override fun onClick(v: View?) {
            val data = data2 as Data
            // Compares views by identity; clicks from other views fall through without effect.
            when {
                v === binding.playPause -> {
                    callback.onTracklistMenuClick(data.playlistView, dataPosition)
                }
                v === itemView -> {
                    callback.onItemClick(dataPosition)
                    callback.onPlaylistViewClick(data.playlistView)
                }
                v === binding.downloadButton -> {
                    callback.onPlaylistDownloadClick(data.playlistView, dataPosition)
                }
            }
        }
    }

    class Factory : ViewHolderFactory(R.layout.item_feed_promo_post_playlist) {
        override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup, callback: DataSourceCallback): BaseViewHolder4 {
            // Inflates without attaching to parent, which supplies only the layout parameters.
            val binding = PromoPlaylistItemBinding.inflate(inflater, parent, false)
            return PlaylistViewHolder(binding, callback as PlaylistEventListener)
        }
    }
}

/*
 * Provides the updates feed row for a playlist: an item type, the factory that inflates it and the
 * view holder that binds it. Data pairs a PlaylistView with its click target, and the factory
 * builds a PlaylistViewHolder whose callback is cast to PlaylistEventListener. The holder fills in
 * the name, cover, action button and background from the bound Data, and passes clicks on to the
 * callback along with the row's position. While attached, it listens to the playlist repository
 * and rebinds the action button when the playlist's download state changes.
 */
package ru.pelraro.moosic.ui.main.updates_feed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.uma.musicvl.R
import ru.pelraro.moosic.model.entities.PlaylistId
import ru.pelraro.moosic.model.entities.PlaylistView
import ru.pelraro.moosic.model.types.Tracklist
import ru.pelraro.moosic.ui.base.TracklistActionHolder
import unnamed.App2
import unnamed.BaseViewHolder4
import unnamed.ClickTarget
import unnamed.DataSourceCallback
import unnamed.ItemPlaylistUpdateBinding
import unnamed.PlaylistEventListener
import unnamed.PlaylistRepository
import unnamed.TappableItem
import unnamed.ViewCallbacks
import unnamed.ViewHolderFactory

class UpdatesFeedPlaylistItem {

    companion object {
        /**
         * One shared factory instance serves every Data item.
         */
        val factory: Factory = Factory()
    }

    class Data(val data: PlaylistView, tap: ClickTarget) :
        TappableItem(factory, tap)

    class Factory :
        ViewHolderFactory(R.layout.item_updates_feed_event_playlist) {
        override fun createViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
            callback: DataSourceCallback
        ) = PlaylistViewHolder(
            binding = ItemPlaylistUpdateBinding.inflate(
                inflater,
                parent,
                false
            ),
            callback = callback as PlaylistEventListener
        )
    }

    class PlaylistViewHolder(
        private val binding: ItemPlaylistUpdateBinding,
        private val callback: PlaylistEventListener
    ) : BaseViewHolder4(binding.root),
        View.OnClickListener,
        ViewCallbacks,
        PlaylistRepository.UpdateListener {

        init {
            // All three views share onClick, which tells them apart by identity.
            binding.root.setOnClickListener(this)
            binding.menuButton.setOnClickListener(this)
            binding.actionButton.setOnClickListener(this)
        }

        private val actionHolder = TracklistActionHolder(binding.actionButton, R.attr.themeColorAccent)

        private fun bindPlaylist(playlist: PlaylistView) {
            // Only rebinds the action button, leaving the name, cover and background as they were.
            actionHolder.bind(playlist, true)
            actionHolder.refresh()
        }

        override fun bind2(data: Any, i: Int) {
            // Any data that isn't Data throws here before the base class binds it.
            val s1: Data = data as Data
            super.bind2(data, i)
            val view = s1.data
            binding.playlistName.text = view.name
            binding.playlistInfo.text =
                binding.root.context.resources.getString(R.string.playlist)
            // The action holder is rebound on every bind because recycled holders still carry the
            // previous playlist's state.
            actionHolder.bind(view, false)
            actionHolder.refresh()
            App2.getPhotoCache().loadInto(
                binding.cover,
                view.cover
            )
                .placeholderRes(
                    R.drawable.ic_playlist_32
                )
                .roundedCorners(
                    App2.getLayoutDimensions().updatesFeedCornerRadius.toInt()
                )
                .setSize(
                    App2.getLayoutDimensions().updatesFeedEventAlbumCover
                )
                .start()
            // Flagged items get the separate last-row background drawable, and all others get the
            // regular ripple.
            val i1 = if (!s1.isFlagged) {
                    R.drawable.ripple_rect_view_update_feed_event
                } else {
                    R.drawable.ripple_rect_view_update_feed_event_last
                }
            binding.root.background = ContextCompat.getDrawable(
                    binding.root.context,
                    i1
            )
        }

        override fun onViewAttached() {
            super<ViewCallbacks>.onViewAttached()
            // Update listening starts here and is removed in onViewDetached, so updates only arrive
            // between the two calls.
            App2.getDataManager().appServices.playlistRepository.updateNotifier += this
        }

        override fun onViewDetached() {
            super<ViewCallbacks>.onViewDetached()
            App2.getDataManager().appServices.playlistRepository.updateNotifier -= this
        }

        override fun onClick(view: View) {
            val o = data2
            // Clicks made while no Data is bound are ignored.
            val s1 = o as? Data
            if (s1 != null) {
                val view1 = s1.data
                if (view == binding.root) {
                    // The root view opens the playlist, the action button requests deletion, and
                    // the menu button is reported as a long click. Each passes the current
                    // dataPosition.
                    callback.onPlaylistClick(view1, dataPosition, null)
                } else if (view == binding.actionButton) {
                    callback.onPlaylistDeleteClick(view1, dataPosition)
                } else if (view == binding.menuButton) {
                    callback.onPlaylistLongClick(view1, dataPosition)
                }
            }
        }

        override fun onTracklistUpdated(
            playlistId: PlaylistId,
            reason: Tracklist.UpdateReason
        ) {
            val o = data2
            val item = o as Data
            // Updates for playlists other than the bound one end here.
            if (item.data != playlistId) return
            val view: PlaylistView =
                App2.getDatabase().playlistDao.getView(playlistId) ?: return
            // Comparing against the holder's stored download state skips rebinding when nothing
            // visible changed. Posting to itemView runs the rebind on the view's thread.
            if (view.downloadState != actionHolder.downloadState) {
                itemView.post { this.bindPlaylist(view) }
            }
        }
    }
}

/*
 * Shows an album event in the updates feed. Data carries an AlbumView and its tap target, and
 * Factory builds an AlbumViewHolder whose callback must be an AlbumClickListener. On bind the
 * holder fills in the name, the formatted artist line, the action button, the cover and a
 * background chosen by the item's flag. While attached it listens to the album repository's
 * tracklist notifier, so a change in the shown album's download state redraws the action button.
 * Taps on the row, the action button and the menu button go to the callback with the album and its
 * adapter position.
 */
package ru.pelraro.moosic.ui.main.updates_feed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.uma.musicvl.R
import ru.pelraro.moosic.model.entities.AlbumId
import ru.pelraro.moosic.model.entities.AlbumView
import ru.pelraro.moosic.model.types.Tracklist
import ru.pelraro.moosic.ui.base.TracklistActionHolder
import unnamed.AlbumClickListener
import unnamed.AlbumFeedItemBinding
import unnamed.AlbumRepository
import unnamed.BaseViewHolder4
import unnamed.ClickTarget
import unnamed.DataSourceCallback
import unnamed.TappableItem
import unnamed.ViewCallbacks
import unnamed.ViewHolderFactory
import unnamed.App2

class UpdatesFeedAlbumItem {
    class Data(val album: AlbumView, tap: ClickTarget):
            TappableItem(factory, tap)

    class Factory : ViewHolderFactory(R.layout.item_updates_feed_event_album) {
        override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup, callback: DataSourceCallback): BaseViewHolder4 {
            val binding = AlbumFeedItemBinding.inflate(inflater, parent, false)
            // An unchecked cast, so a callback that is not an AlbumClickListener throws here.
            return AlbumViewHolder(binding, callback as AlbumClickListener)
        }
    }

    class AlbumViewHolder(private val binding: AlbumFeedItemBinding,
                          private val callback: AlbumClickListener):
            BaseViewHolder4(binding.root), View.OnClickListener,
            ViewCallbacks, AlbumRepository.TracklistListener {

        /**
         * Its downloadState is what onTracklistUpdated compares against a fresh database copy.
         */
        private val actionHolder = TracklistActionHolder(binding.actionButton, R.attr.themeColorAccent)

        /**
         * All three views share this holder as their listener; onClick tells them apart.
         */
        init {
            binding.root.setOnClickListener(this)
            binding.menuButton.setOnClickListener(this)
            binding.actionButton.setOnClickListener(this)
        }

        override fun bind2(data: Any, position: Int) {
            data as Data
            super.bind2(data, position)
            val album = data.album
            binding.albumName.text = album.name
            // The format string takes the artist name as its only argument.
            binding.albumInfo.text = String.format(App2.getApp().getString(R.string.updates_event_album_info_formatted), album.artistName)
            // The button is bound and refreshed on every bind2, so a recycled holder drops the
            // state of the album it showed before.
            actionHolder.bind(album, false)
            actionHolder.refresh()
            // The cover is loaded as a square, the updates feed's album cover size.
            App2.getPhotoCache()
                    .loadInto(binding.cover, album.cover)
                    .placeholderRes(R.drawable.ic_album_32)
                    .addRoundedCornersDefault()
                    .setSize(App2.getLayoutDimensions().updatesFeedEventAlbumCover)
                    .start()

            // A flagged item gets the "last" ripple background and any other item the regular one;
            // setting it on every bind keeps a recycled holder from showing the wrong one.
            val newId = if(!data.isFlagged) R.drawable.ripple_rect_view_update_feed_event else R.drawable.ripple_rect_view_update_feed_event_last
            binding.root.background = ContextCompat.getDrawable(binding.root.context, newId)
        }

        override fun onViewAttached() {
            super.onViewAttached()
            // Registered here and removed in onViewDetached, so a recycled or detached holder gets no
            // events.
            App2.getDataManager().appServices.albumRepository.getTracklistNotifier() += this
        }

        override fun onViewDetached() {
            super.onViewDetached()
            // Paired with the registration in onViewAttached.
            App2.getDataManager().appServices.albumRepository.getTracklistNotifier() -= this
        }

        override fun onClick(v: View) {
            // Clicks before a Data is bound are ignored.
            val data = data as? Data ?: return
            val album = data.album
            // Views are matched by identity; a click from any other view does nothing.
            when (v) {
                binding.root -> {
                    callback.onAlbumShareClick(album, dataPosition)
                }
                binding.actionButton -> {
                    callback.onAlbumAddClick(album, dataPosition)
                }
                binding.menuButton -> {
                    callback.showAlbumMenu(album, dataPosition)
                }
            }
        }

        override fun onTracklistUpdated(albumId: AlbumId, reason: Tracklist.UpdateReason) {
            if ((data as Data).album != albumId) return

            // A fresh copy is read from the database; if none is found, nothing changes.
            val album = App2.getDatabase().albumRepository.getViewById(albumId._id) ?: return

            // Only a changed download state triggers a redraw, so other update reasons cost
            // nothing here.
            if (album.downloadState != actionHolder.downloadState) {
                // Posting to the root view runs the redraw on the UI thread.
                binding.root.post {
                    actionHolder.bind(album, false)
                    actionHolder.refresh()
                }
            }
        }
    }

    companion object {
        /**
         * One factory is shared by every Data.
         */
        val factory = Factory()
    }
}

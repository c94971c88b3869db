/*
 * Builds list rows for the user's own albums. Factory inflates the row binding and wraps it in
 * AlbumViewHolder, and Data wraps an AlbumListItemView. While the row is attached, the holder
 * listens to the album repository's tracklist notifier and refreshes the action button when its
 * album changes. Every tap records an analytics event and then goes through the base click
 * handling; a tap on the action button also asks the callback to remove the album.
 */
package ru.pelraro.moosic.ui.base.musiclist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import com.uma.musicvl.R
import ru.pelraro.moosic.model.entities.AlbumId
import ru.pelraro.moosic.model.entities.AlbumListItemView
import ru.pelraro.moosic.model.entities.AlbumView
import ru.pelraro.moosic.model.types.Tracklist
import ru.pelraro.moosic.ui.base.TracklistActionHolder
import unnamed.AlbumClickListener
import unnamed.AlbumItem
import unnamed.AlbumViewHolder3
import unnamed.AlbumRepository
import unnamed.App2
import unnamed.BaseViewHolder4
import unnamed.ClickTarget
import unnamed.DataSourceCallback
import unnamed.MyAlbumListItemBinding
import unnamed.ViewCallbacks
import unnamed.ViewHolderFactory

class MyAlbumItem {
    companion object {
        val factory = Factory()
    }

    class Factory : ViewHolderFactory(R.layout.item_my_album_list) {
        override fun createViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
            callback: DataSourceCallback
        ): BaseViewHolder4 {
            val binding = MyAlbumListItemBinding.inflate(inflater, parent, false)
            // The adapter's callback must implement AlbumClickListener, otherwise this cast throws
            // ClassCastException.
            return AlbumViewHolder(binding, callback as AlbumClickListener)
        }
    }

    class AlbumViewHolder(
        private val binding: MyAlbumListItemBinding,
        callback: AlbumClickListener
    ) : AlbumViewHolder3(
        binding.root,
        callback
    ), ViewCallbacks, AlbumRepository.TracklistListener {
        private val actionHolder = TracklistActionHolder(binding.actionButton, R.attr.themeColorAccent)

        init {
            binding.actionButton.setOnClickListener(this)
        }

        /**
         * Takes the holder explicitly so the posted lambda in onTracklistUpdated can rebind the
         * action holder to the freshly loaded album.
         */
        private fun updateAlbumActions(holder: AlbumViewHolder, album: AlbumView) {
            holder.actionHolder.bind(album, true)
            holder.actionHolder.refresh()
        }

        override fun onTracklistUpdated(albumId: AlbumId, reason: Tracklist.UpdateReason) {
            // Notifications for other albums are ignored, so each attached row reacts only to the
            // album it shows.
            if (albumView == albumId) {
                // If the repository no longer returns the album, the row is left as it was.
                val album = App2.getDatabase().albumRepository.getByAlbumId(albumView) ?: return
                // View.post runs the refresh on the UI thread's message queue, so the view is
                // touched only from there.
                itemView.post { updateAlbumActions(this, album) }
            }
        }

        override fun onClick(v: View?) {
            App2.getAnalytics().mainTapEvents.trackWidgetTap(ClickTarget.albums_full_list_your)
            // Base click handling runs first; the action button gets its extra handling below.
            super.onClick(v)

            when (v) {
                binding.actionButton -> callback.onAlbumRemoveClick(albumView, dataPosition)
            }
        }

        override fun bind2(data: Any, position: Int) {
            // Throws ClassCastException if the adapter binds anything other than MyAlbumItem.Data
            // here.
            data as Data
            super.bind2(data.data, position)
            actionHolder.bind(albumView, true)
            actionHolder.refresh()
            // The button is gone only when both hold: tracks=0 and isMy=true hides it, while
            // tracks=3 or isMy=false keeps it visible.
            binding.actionButton.isGone = albumView.tracks == 0 && albumView.isMy
            App2.getPhotoCache().loadInto(getBinding().cover, albumView.cover).placeholderRes(R.drawable.ic_album_24).roundedCorners(App2.getLayoutDimensions().coverCornerRadius.toInt()).setSize(App2.getLayoutDimensions().squareCover).start()
        }

        override fun onViewAttached() {
            super.onViewAttached()
            // Registration must be balanced by the removal in onViewDetached so that detached rows
            // stop receiving updates.
            App2.getDataManager().appServices.albumRepository.getTracklistNotifier() += this
        }

        override fun onViewDetached() {
            super.onViewDetached()
            App2.getDataManager().appServices.albumRepository.getTracklistNotifier() -= this
        }
    }

    class Data(data: AlbumListItemView) : AlbumItem<AlbumListItemView>(factory, data) {
        override fun hashCode(): Int {
            return data.hashCode()
        }

        /**
         * Equality and hashCode both follow the wrapped album view, so two Data wrapping equal
         * views count as the same item.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Data

            return this.data == other.data
        }
    }
}

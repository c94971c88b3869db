/*
 * Shows a recently listened album tile that opens an action on the album when tapped.
 * RecentlyListenAlbumData wraps an AlbumListItemView. The Factory inflates the layout through its
 * own viewType. bind stores the unwrapped album as the holder's data, and the click listener then
 * reads it to call onAlbumShareClick and log a widget tap.
 */
package ru.pelraro.moosic.ui.base.musiclist.recentlylisten

import android.view.LayoutInflater
import android.view.ViewGroup
import com.uma.musicvl.R
import ru.pelraro.moosic.model.entities.AlbumListItemView
import ru.pelraro.moosic.model.entities.AlbumView
import unnamed.AlbumClickListener
import unnamed.AlbumItem
import unnamed.App2
import unnamed.BaseViewHolder4
import unnamed.ClickTarget
import unnamed.DataSourceCallback
import unnamed.RecentlyListenAlbumItemBinding
import unnamed.ViewHolderFactory

class RecentlyListenAlbum {
    class RecentlyListenAlbumData(data: AlbumListItemView) : AlbumItem<AlbumListItemView>(factory, data)

    companion object {
        val factory = Factory()
    }

    class Factory : ViewHolderFactory(R.layout.item_recently_listen_album) {
        override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup, callback: DataSourceCallback): BaseViewHolder4 = RecentlyListenAlbumViewHolder(inflater, parent, callback as AlbumClickListener)
    }

    class RecentlyListenAlbumViewHolder(inflater: LayoutInflater, parent: ViewGroup, callback: AlbumClickListener) : BaseViewHolder4(inflater.inflate(factory.viewType, parent, false)) {
        private val binding = RecentlyListenAlbumItemBinding.bind(itemView)

        init {
            itemView.setOnClickListener { view ->
                val track = data as AlbumView
                // At this point data is what bind handed to super.bind, which is the unwrapped
                // album and not the RecentlyListenAlbumData wrapper.
                callback.onAlbumShareClick(track, dataPosition)
                App2.getAnalytics().mainTapEvents.trackWidgetTap(ClickTarget.album)
            }
        }

        override fun bind(data: Any, position: Int) {
            data as RecentlyListenAlbumData
            super.bind(data.data, position)

            binding.title.text = data.data.name
            // Lowercases whatever text the subtitle already holds from the layout; it does not
            // come from the album.
            binding.subtitle.text = binding.subtitle.text.toString().lowercase()

            // The corner radius is truncated to Int, and the image is sized to the square cover
            // dimension, with the album icon as the placeholder.
            App2.getPhotoCache().loadInto(binding.cover, data.data.cover).placeholderRes(R.drawable.ic_album_32).roundedCorners(App2.getLayoutDimensions().coverCornerRadius.toInt()).setSize(App2.getLayoutDimensions().squareCover).start()
        }
    }
}

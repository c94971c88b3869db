/*
 * Builds the recommended-album row for a list: the Factory inflates item_album_recommended and
 * wraps it in AlbumViewHolder, while Data wraps an AlbumListItemView and points back at the shared
 * factory. On bind, the holder hands the unwrapped album to the base holder, then loads the cover
 * through the photo cache and gives the action button the add icon. Each tap is logged to
 * analytics before it is routed: the action button goes to the album listener, and any other view
 * goes to the base handler.
 */
package ru.pelraro.moosic.ui.base.musiclist

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.view.ViewGroup
import com.uma.musicvl.R
import ru.pelraro.moosic.model.entities.AlbumListItemView
import unnamed.AlbumClickListener
import unnamed.AlbumItem
import unnamed.AlbumViewHolder3
import unnamed.App2
import unnamed.BaseViewHolder4
import unnamed.ClickTarget
import unnamed.DataSourceCallback
import unnamed.ViewHolderFactory

class RecommendedAlbumListItem {
    companion object {
        /**
         * One Factory instance is shared by every Data, so all rows of this kind use one layout id
         * and one creation path.
         */
        val factory = Factory()
    }

    class Factory : ViewHolderFactory(R.layout.item_album_recommended) {

        /**
         * The callback is cast to AlbumClickListener without a check, so the list must be given a
         * callback that implements it, or creating the holder throws ClassCastException.
         */
        override fun createViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
            callback: DataSourceCallback
        ): BaseViewHolder4 =
            AlbumViewHolder(
                inflater.inflate(R.layout.item_album_recommended, parent, false),
                callback as AlbumClickListener
            )
    }

    class Data(
        data: AlbumListItemView
    ) : AlbumItem<AlbumListItemView>(
        factory,
        data
    ) {

        override fun equals(other: Any?) = when {
            this === other -> true
            // An exact class match rather than an instanceof check, so a subclass or another
            // AlbumItem holding the same data never compares equal.
            other?.javaClass != Data::class.java -> false
            else -> (data == (other as Data).data)
        }

        /**
         * Hashing only data keeps hashCode consistent with equals, which also compares only data.
         */
        override fun hashCode() = data.hashCode()
    }

    class AlbumViewHolder(
        root: View,
        callback: AlbumClickListener
    ) : AlbumViewHolder3(root, callback) {
        /**
         * The !! makes a layout without actionButton fail when the holder is built rather than at
         * the first bind.
         */
        private val actionButton = root.findViewById<ImageView>(R.id.actionButton)!!

        init {
            actionButton.setOnClickListener(this@AlbumViewHolder)
        }

        override fun bind2(data: Any, position: Int) {
            // The base holder receives the unwrapped AlbumListItemView, not the Data wrapper.
            super.bind2((data as Data).data, position)

            App2.getPhotoCache().loadInto(binding.cover, albumView.cover).placeholderRes(R.drawable.ic_album_24).roundedCorners(App2.getLayoutDimensions().coverCornerRadius.toInt()).setSize(App2.getLayoutDimensions().listAlbumCover).start()

            actionButton.setImageResource(R.drawable.ic_add)
        }

        override fun onClick(v: View?) {
            // Recorded for every click on the row, including clicks that fall through to the base
            // handler.
            App2.getAnalytics().mainTapEvents.trackWidgetTap(ClickTarget.albums_full_list_recomend)
            when (v) {
                actionButton -> callback.onAlbumRemoveClick(albumView, dataPosition)
                else -> super.onClick(v)
            }
        }
    }
}

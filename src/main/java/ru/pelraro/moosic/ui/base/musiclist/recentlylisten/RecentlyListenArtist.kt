/*
 * Shows a recently listened artist tile on top of the shared ArtistViewHolder.
 * RecentlyListenArtistData wraps an ArtistView with ClickTarget.None. The Factory casts the
 * callback to ArtistClickListener. bind unwraps the artist before calling super.bind, and onClick
 * relies on this when it casts data to ArtistId to open the artist.
 */
package ru.pelraro.moosic.ui.base.musiclist.recentlylisten

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.uma.musicvl.R
import ru.pelraro.moosic.model.entities.ArtistId
import ru.pelraro.moosic.model.entities.ArtistView
import unnamed.ArtistClickListener
import unnamed.ArtistItem
import unnamed.ArtistViewHolder
import unnamed.App2
import unnamed.BaseViewHolder4
import unnamed.ClickTarget
import unnamed.DataSourceCallback
import unnamed.ArtistItemBinding3
import unnamed.ViewHolderFactory

class RecentlyListenArtist {
    class RecentlyListenArtistData(data: ArtistView) : ArtistItem(factory, data, ClickTarget.None)

    companion object {
        val factory = Factory()
    }

    class Factory : ViewHolderFactory(R.layout.item_recently_listen_artist) {
        override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup, callback: DataSourceCallback): BaseViewHolder4 {
            val binding = ArtistItemBinding3.inflate(inflater, parent, false)
            return RecentlyListenArtistViewHolder(binding, callback as ArtistClickListener)
        }
    }

    class RecentlyListenArtistViewHolder(
            private val binding: ArtistItemBinding3,
            callback: ArtistClickListener
    ) : ArtistViewHolder(binding.root, callback) {
        /**
         * `artist` below is read only after super.bind has received the unwrapped ArtistView.
         */
        override fun bind(data: Any, position: Int) {
            data as RecentlyListenArtistData
            super.bind(data.data, position)

            binding.title.text = artist.name
            // Lowercases the subtitle text already in the layout, the same way the album tile
            // does.
            binding.subtitle.text = binding.subtitle.text.toString().lowercase()
            // The avatar is circle-cropped and has no placeholder, unlike the radio tiles.
            App2.getPhotoCache().loadInto(binding.cover, artist.avatar).circleCrop().start()
        }

        override fun onClick(view: View?) {
            // The tap is logged before the root check, so a click on any view that reaches here is
            // counted, even one that opens nothing.
            App2.getAnalytics().mainTapEvents.trackWidgetTap(ClickTarget.artist)
            if (view == root) {
                // data is the unwrapped ArtistView from bind, which is cast to ArtistId; null is
                // passed for both trailing arguments.
                callback.onArtistClick(data as ArtistId, dataPosition, null, null)
            }
        }
    }
}

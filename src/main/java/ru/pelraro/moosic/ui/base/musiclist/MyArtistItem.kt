/*
 * Builds list rows for the user's artists. The companion factory inflates ArtistListItemBinding
 * and wraps it in ArtistViewHolder, and Data wraps an ArtistView. bind2 fills in the name, a
 * circle-cropped avatar and an action icon that reflects the liked state. Every tap is logged to
 * analytics before the base click handling runs; a tap on the action button also opens the artist
 * menu.
 */
package ru.pelraro.moosic.ui.base.musiclist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.uma.musicvl.R
import ru.pelraro.moosic.model.entities.ArtistView
import unnamed.App2
import unnamed.ArtistClickListener
import unnamed.ArtistItem
import unnamed.ArtistViewHolder
import unnamed.ArtistListItemBinding
import unnamed.BaseViewHolder4
import unnamed.ClickTarget
import unnamed.DataSourceCallback
import unnamed.ViewHolderFactory

class MyArtistItem {
    companion object {
        val factory =
            object : ViewHolderFactory(R.layout.item_my_artist_list) {
                override fun createViewHolder(
                    inflater: LayoutInflater,
                    parent: ViewGroup,
                    callback: DataSourceCallback
                ): BaseViewHolder4 {
                    val binding = ArtistListItemBinding.inflate(inflater, parent, false)
                    // The adapter's callback must implement ArtistClickListener, or this cast
                    // throws ClassCastException.
                    return ArtistViewHolder(binding, callback as ArtistClickListener)
                }
            }
    }

    class ArtistViewHolder(
        private val binding: ArtistListItemBinding,
        callback: ArtistClickListener
    ) : unnamed.ArtistViewHolder(binding.root, callback) {

        init {
            // Routes action-button taps through this holder's onClick, where they are told apart
            // from row taps.
            binding.actionButton.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            App2.getAnalytics().mainTapEvents.trackWidgetTap(ClickTarget.artists_full_list_your)
            super.onClick(v)

            when (v) {
                // Passes the current data position so the menu acts on the tapped row.
                binding.actionButton ->
                    callback.showArtistMenu(artist, dataPosition)
            }
        }

        override fun bind2(data: Any, position: Int) {
            // Throws ClassCastException if the bound item is not MyArtistItem.Data.
            data as Data

            super.bind2(data.data, position)
            binding.artistName.text = artist.name

            App2.getPhotoCache().loadInto(binding.cover, artist.avatar).circleCrop().start()

            // The icon shows the liked state: ic_check when liked, ic_add otherwise.
            if (data.data.isLiked)
                binding.actionButton.setImageResource(R.drawable.ic_check)
            else
                binding.actionButton.setImageResource(R.drawable.ic_add)
        }
    }

    class Data(data: ArtistView) : ArtistItem(factory, data, ClickTarget.None) {
        override fun hashCode(): Int {
            return data.hashCode()
        }

        /**
         * Equality and hashCode follow the wrapped ArtistView, so Data objects wrapping equal
         * artists are treated as equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as Data

            return this.data == other.data
        }
    }
}

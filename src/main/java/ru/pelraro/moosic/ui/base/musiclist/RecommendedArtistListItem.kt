/*
 * Builds the recommended-artist row: the Factory inflates ArtistItemBinding and wraps it in
 * ArtistViewHolder, and Data carries an ArtistView, a followed flag and the click target passed on
 * to ArtistItem. Binding hands the artist to the base holder, loads a circular avatar, sets the
 * name, and uses followed to show exactly one of the action button and the menu button. Every
 * click first reports the row position through onTabSelected, then goes to play, to the menu or to
 * the base handler, depending on which view was tapped.
 */
package ru.pelraro.moosic.ui.base.musiclist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.uma.musicvl.R
import ru.pelraro.moosic.model.entities.ArtistView
import unnamed.ArtistClickListener
import unnamed.ArtistItem
import unnamed.ArtistItemBinding
import unnamed.ArtistViewHolder
import unnamed.App2
import unnamed.BaseViewHolder4
import unnamed.ClickTarget
import unnamed.DataSourceCallback
import unnamed.ViewHolderFactory

class RecommendedArtistListItem {
    companion object {
        /**
         * One Factory instance is shared by every Data of this kind.
         */
        val factory = Factory()
    }

    class Factory : ViewHolderFactory(R.layout.item_artist_recommended) {

        /**
         * The callback is cast to ArtistClickListener unchecked; a callback of another type makes
         * creation throw ClassCastException.
         */
        override fun createViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
            callback: DataSourceCallback
        ): BaseViewHolder4 =
            ArtistViewHolder(
                ArtistItemBinding.inflate(inflater, parent, false),
                callback as ArtistClickListener
            )
    }

    class Data(
        data: ArtistView,
        val followed: Boolean,
        tap: ClickTarget
    ) : ArtistItem(factory, data, tap) {

        /**
         * Equality covers data and followed, so two items that differ only in tap compare
         * equal and are not rebound by diffing.
         */
        override fun equals(other: Any?) = when {
            this === other -> true
            // An exact class match, so a subclass or a plain ArtistItem with the same data is
            // never equal.
            other?.javaClass != Data::class.java -> false
            else -> (data == (other as Data).data && followed == other.followed)
        }

        /**
         * Hashing only data stays consistent with equals: items that are equal share data and so
         * share a hash, while items that differ only in followed collide but still compare
         * unequal.
         */
        override fun hashCode() = data.hashCode()
    }

    class ArtistViewHolder(
        private val binding: ArtistItemBinding,
        callback: ArtistClickListener
    ) : unnamed.ArtistViewHolder(binding.root, callback) {

        init {
            // The holder is the listener for both buttons, so onClick tells them apart by view
            // identity.
            binding.actionButton.setOnClickListener(this)
            binding.menuButton.setOnClickListener(this)
        }

        override fun bind2(data: Any, position: Int) {
            // The base holder receives the unwrapped ArtistView; followed is read from the Data
            // argument below.
            super.bind2((data as Data).data, position)

            App2.getPhotoCache().loadInto(binding.cover, artist.avatar).circleCrop().setSize(App2.getLayoutDimensions().avatarListSize).start()

            binding.artistName.text = artist.name
            binding.actionButton.setImageResource(R.drawable.ic_add)

            // Example: followed true hides the add button and shows the menu button; false does
            // the reverse, so exactly one of the two is visible.
            binding.actionButton.visibility = if (data.followed) View.GONE else View.VISIBLE
            binding.menuButton.visibility = if (data.followed) View.VISIBLE else View.GONE
        }

        override fun onClick(v: View?) {
            // Runs before the branch, so the position is reported for taps on either button and on
            // the rest of the row.
            callback.onTabSelected(dataPosition)
            when (v) {
                binding.actionButton -> callback.onArtistPlay(artist, dataPosition)
                binding.menuButton -> callback.showArtistMenu(artist, dataPosition)
                else -> super.onClick(v)
            }
        }
    }
}

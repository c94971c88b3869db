/*
 * Renders artist cards in a special project's carousel. ArtistData carries the artist together
 * with its SpecialProject; bind2 gives the inner artist to the base holder and uses the project
 * for the title color and the ripple foreground. While a card is attached, the holder listens to
 * the player's position events and rebinds its play button to the current artist on each one, so
 * onViewAttached and onViewDetached must stay paired. The factory casts the list callback to
 * ArtistClickListener.
 */
package ru.pelraro.moosic.ui.specialproject.artist

import unnamed.DimenUtils
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup

import com.uma.musicvl.R

import ru.pelraro.moosic.model.entities.ArtistView
import ru.pelraro.moosic.model.entities.SpecialProject

import unnamed.ClickTarget
import unnamed.App2
import unnamed.ArtistClickListener
import unnamed.ArtistItem
import unnamed.ArtistViewHolder as BaseArtistViewHolder
import unnamed.BaseViewHolder4
import unnamed.BitmapUtils
import unnamed.CarouselSpecialArtistItemBinding
import unnamed.DataSourceCallback
import unnamed.MusicPlayer
import unnamed.PlayerTrackButton
import unnamed.ViewCallbacks
import unnamed.ViewHolderFactory

class CarouselSpecialArtistItem {
    /**
     * The project travels with each artist so the holder can style the card by project colors and
     * flags.
     */
    class ArtistData(data: ArtistView, val specialProject: SpecialProject): ArtistItem(FACTORY, data, ClickTarget.None)

    companion object {
        val FACTORY = Factory()
    }

    class Factory: ViewHolderFactory(R.layout.item_carousel_special_artist) {
        override fun createViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
            callback: DataSourceCallback
        ): BaseViewHolder4 {
            val binding =
                CarouselSpecialArtistItemBinding.inflate(inflater, parent, false)

            return ArtistViewHolder(binding, callback as ArtistClickListener)
        }
    }

    class ArtistViewHolder(private val binding: CarouselSpecialArtistItemBinding, callback: ArtistClickListener):
        BaseArtistViewHolder(binding.root, callback), ViewCallbacks, MusicPlayer.PlayerStateListener {

        private val playController = PlayerTrackButton(binding.playView)
        /**
         * Both ripple foregrounds are loaded once per holder, and bind2 only swaps between them.
         */
        private val lightBackground = BitmapUtils.getDrawableById(itemView.context, R.drawable.ripple_rect_r8_view_light)
        private val darkBackground = BitmapUtils.getDrawableById(itemView.context, R.drawable.ripple_rect_r8_view_dark)

        init {
            // A tap on the play view opens the artist's options menu and also reports the item
            // click for this position.
            binding.playView.setOnClickListener { callback.showArtistOptions(data2 as ArtistView, dataPosition)
            callback.onItemClick(dataPosition)}
        }

        /**
         * Registers with the state listeners, and onViewDetached removes the registration; the two must
         * stay paired or the holder stays registered after it leaves the screen.
         */
        override fun onViewAttached() {
            playController.bind(data2 as ArtistView)
            // Adds this holder as a listener, so onPlayerStateChanged refreshes the play button on
            // later events while the card is attached.
            App2.getPlayer().positionEvent += this
        }

        override fun onViewDetached() {
            App2.getPlayer().positionEvent -= this
        }

        override fun onPlayerStateChanged(action: MusicPlayer.PlaybackAction) {
            // Rebinds the play button to the same artist, so the button follows player changes
            // without a full rebind.
            playController.bind(data2 as ArtistView)
        }

        override fun bind2(data: Any, position: Int) {
            val data = data as ArtistData
            // The base class gets the inner ArtistView rather than the wrapper, so data2 is an
            // ArtistView, as the casts in onViewAttached, onPlaybackAction and the click listener require.
            super.bind2(data.data, position)
            binding.titleView.text = artist.name
            binding.titleView.setTextColor(data.specialProject.textColor)

            // A 112 dp square in pixels, for example 336 px at a density of 3.0, used for the
            // circular avatar.
            val size = DimenUtils.dpToPx(itemView.context.resources, 112f).toInt()
            App2.getPhotoCache().loadInto(binding.coverView, artist.avatar)
                .setDimensions(size, size)
                .setTags(36f, artist.name)
                .circleCrop()
                .start()

            // Dark projects get the dark ripple and all other projects get the light one; this is
            // reapplied on every bind because holders are reused.
            binding.root.foreground = if (data.specialProject.flags.contains(SpecialProject.Flags.BACKGROUND_IS_DARK))
                darkBackground else lightBackground
        }

        override fun restoreSavedState(oldData: Any?) {
            // Both supertypes supply this member, so Kotlin requires an explicit override; this
            // one uses the ViewCallbacks implementation, and getSavedState below does the same.
            super<ViewCallbacks>.restoreSavedState(oldData)
        }

        override fun getSavedState(): Parcelable? {
            return super<ViewCallbacks>.getSavedState()
        }
    }
}

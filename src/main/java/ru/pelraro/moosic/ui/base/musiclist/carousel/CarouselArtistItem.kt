/*
 * Builds and binds the round artist cards of a carousel. The factory inflates the card and hands
 * it to a holder that reports play-button taps to the adapter's ArtistClickListener. When bound,
 * the holder shows the artist's name and circular avatar. While attached, it listens to player
 * position events so the play button follows playback, and detaching removes that listener.
 * ArtistData ties an ArtistView to this factory.
 */
package ru.pelraro.moosic.ui.base.musiclist.carousel

import unnamed.DimenUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import com.uma.musicvl.R
import ru.pelraro.moosic.model.entities.ArtistView
import unnamed.ClickTarget
import unnamed.App2
import unnamed.ArtistClickListener
import unnamed.ArtistItem
import unnamed.BaseViewHolder4
import unnamed.DataSourceCallback
import unnamed.ItemCarouselArtistBinding
import unnamed.MusicPlayer
import unnamed.PlayerTrackButton
import unnamed.ViewCallbacks
import unnamed.ViewHolderFactory

class CarouselArtistItem {
    companion object {
        val factory = Factory()
    }

    class Factory : ViewHolderFactory(R.layout.item_carousel_artist) {
        override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup, callback: DataSourceCallback): BaseViewHolder4 {
            val viewBinding = ItemCarouselArtistBinding.inflate(inflater, parent, false)
            // The adapter's callback must implement ArtistClickListener, or creating the holder
            // throws a ClassCastException.
            return ArtistViewHolder(viewBinding, callback as ArtistClickListener)
        }
    }

    class ArtistViewHolder(private val binding: ItemCarouselArtistBinding, callback: ArtistClickListener) :
        unnamed.ArtistViewHolder(binding.root, callback),
        ViewCallbacks,
        MusicPlayer.PlayerStateListener {
        private val playButtonController = PlayerTrackButton(binding.play)

        init {
            binding.play.setOnClickListener {
                // The artist options are shown before the tap is reported, and both use the same
                // position.
                callback.showArtistOptions(data as ArtistView, dataPosition)
                callback.onItemClick(dataPosition)
            }
        }

        override fun bind2(data: Any, index: Int) {
            data as ArtistData
            // The base holder gets the ArtistView inside the ArtistData rather than the wrapper,
            // which the data as ArtistView casts in this holder rely on.
            super.bind2(data.data, index)
            binding.title.text = artist.name

            // This is 112 dp in pixels at the screen density, for example 224 at density 2.0. It
            // is used for both sides, so the circle crop starts from a square.
            val coverSize = DimenUtils.dpToPx(itemView.context.resources, 112f).toInt()

            App2.getPhotoCache()
                .loadInto(binding.cover, artist.avatar)
                .setDimensions(coverSize, coverSize)
                .circleCrop()
                .start()
        }

        /**
         * Registers for playback changes. Each onViewAttached must be matched by onViewDetached, which removes
         * the listener again.
         */
        override fun onViewAttached() {
            playButtonController.bind(data as ArtistView)
            App2.getPlayer().positionEvent += this
        }

        override fun onPlayerStateChanged(playbackAction: MusicPlayer.PlaybackAction?) {
            playButtonController.bind(data as ArtistView)
        }

        override fun restoreSavedState(data: Any?) {
            super<ViewCallbacks>.restoreSavedState(data)
        }

        override fun onViewDetached() {
            App2.getPlayer().positionEvent -= this
        }

        override fun getSavedState() = super<ViewCallbacks>.getSavedState()
    }

    class ArtistData(data: ArtistView) : ArtistItem(factory, data, ClickTarget.None)
}

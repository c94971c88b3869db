/*
 * Renders a promo banner for one artist as a list row. Factory inflates the binding and casts the
 * callback to EntityActions to build a FeatPromoArtistViewHolder. FeatPromoArtistData carries the
 * artist, a MusicUnitView with the cover and banner texts, and a clickable flag. bind2 unpacks
 * that data, binds the artist through the base holder, tints the background from the cover, and
 * fills the texts in the unit's text color. Player callbacks re-bind the play/pause button, and
 * the player listeners live only between attach and detach.
 */
package ru.pelraro.moosic.ui.main.home.feat

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.view.ViewGroup
import com.uma.musicvl.R
import ru.pelraro.moosic.model.entities.ArtistId
import ru.pelraro.moosic.model.entities.ArtistView
import ru.pelraro.moosic.model.entities.MusicUnitView
import unnamed.App2
import unnamed.ArtistClickListener
import unnamed.ArtistItem
import unnamed.ArtistViewHolder
import unnamed.BaseViewHolder4
import unnamed.ClickTarget
import unnamed.DataSourceCallback
import androidx.core.graphics.drawable.DrawableCompat
import unnamed.EntityActions
import unnamed.ItemFeatPromoArtistBinding
import unnamed.MusicPlayer
import unnamed.PhotoColorPalette
import unnamed.PlayerTrackButton
import unnamed.ViewCallbacks
import unnamed.ViewHolderFactory

class FeatPromoArtistItem {
    companion object {
        val factory = Factory()
    }

    class Factory : ViewHolderFactory(R.layout.item_feat_promo_artist) {
        override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup, callback: DataSourceCallback): BaseViewHolder4 {
            return FeatPromoArtistViewHolder(ItemFeatPromoArtistBinding.inflate(inflater, parent, false), callback as EntityActions)
        }
    }

    class FeatPromoArtistViewHolder(
        private val binding: ItemFeatPromoArtistBinding,
        override val callback: ArtistClickListener
    ) : ArtistViewHolder(binding.root, callback), ViewCallbacks, MusicPlayer.ReadyListener, MusicPlayer.PlayerStateListener {
        /**
         * Set only in bind2. onClick reads it, so a click before the first bind would throw
         * UninitializedPropertyAccessException.
         */
        private lateinit var unit: MusicUnitView
        /**
         * The !! makes construction fail if the layout has no playPause view. Taps forward the
         * currently bound artist and dataPosition to the callback.
         */
        private val playPauseButton = PlayerTrackButton(itemView.findViewById<ImageView>(R.id.playPause)!!)
            .apply { getButton().setOnClickListener { onPlayPauseClick(it) } }
        /**
         * Overwritten on every bind from the data, and decides which branch onClick takes.
         */
        private var clickable = true

        private fun onPlayPauseClick(view: View) {
            callback.onArtistPlay(artist, dataPosition)
        }

        init {
            // mutate() gives this holder its own drawable state, so the setTint in bind2 does not
            // recolor other views that share the same background drawable.
            binding.background.background =
                DrawableCompat.wrap(binding.background.background).mutate()
        }

        override fun bind2(data: Any, position: Int) {
            val templateData = data as FeatPromoArtistData
            unit = templateData.unit
            val textColor = unit.getTextColor()
            clickable = templateData.clickable

            // The base holder receives the wrapped ArtistView, not the FeatPromoArtistData
            // wrapper.
            super.bind2(templateData.data, position)

            // Re-tinted on every bind because a recycled holder still carries the previous
            // artist's tint.
            binding.background.background.setTint(
                PhotoColorPalette.Companion.getColorForPhoto(unit.getCover()).color.color
            )

            App2.getPhotoCache().loadInto(binding.cover, unit.getCover())
                .circleCrop()
                .setSize(App2.getLayoutDimensions().featCoverSize)
                .start()

            binding.title.text = unit.getTitle()
            binding.title.setTextColor(textColor)

            binding.bannerSubtitle.text = unit.getBannerSubtitle()
            binding.bannerSubtitle.setTextColor(textColor)

            val bannerDescription = unit.getBannerDescription()
            // A null or empty description hides the view with GONE so it takes no space. The other
            // branch must set VISIBLE explicitly, because a recycled holder may have been hidden.
            if (bannerDescription != null && bannerDescription.length > 0) {
                binding.bannerDescription.visibility = View.VISIBLE
                binding.bannerDescription.text = bannerDescription
                binding.bannerDescription.setTextColor(textColor)
            } else {
                binding.bannerDescription.visibility = View.GONE
            }

            binding.label.text = unit.getBannerType()
            binding.label.setTextColor(textColor)

            // Bound to the same ArtistView that was given to the base holder. Player callbacks
            // later re-bind it from artist.
            playPauseButton.bind(templateData.data)
        }

        override fun onViewAttached() {
            // Must be paired with onViewDetached, which removes the same two listeners. Otherwise a
            // detached holder keeps receiving player events.
            App2.getPlayer().positionEvent += this
            App2.getPlayer().voidEvent += this
        }

        override fun onViewDetached() {
            App2.getPlayer().positionEvent -= this
            App2.getPlayer().voidEvent -= this
        }

        /**
         * Both player callbacks only refresh the button, and the action argument is ignored.
         */
        override fun onPlayerStateChanged(action: MusicPlayer.PlaybackAction) {
            playPauseButton.bind(artist)
        }

        override fun onReady() {
            playPauseButton.bind(artist)
        }

        /**
         * When clickable, the tap is tracked in analytics with the artist's serverId. Otherwise
         * the row's dataPosition is forwarded as a tab selection. In either case, only a click on
         * the root itemView also opens the artist, which casts data to ArtistId.
         */
        override fun onClick(view: View?) {
            if (clickable) {
                App2.getAnalytics().mainTapEvents.trackCarouselTap(ClickTarget.carousel, artist.serverId)
            } else {
                callback.onTabSelected(dataPosition)
            }
            if (view == itemView) {
                callback.onArtistClick(data as ArtistId, dataPosition, unit, null)
            }
        }
    }

    /**
     * Binds through this item's factory with ClickTarget.None, and clickable defaults to true.
     */
    class FeatPromoArtistData(data: ArtistView, val unit: MusicUnitView, val clickable: Boolean = true) : ArtistItem(factory, data, ClickTarget.None)
}

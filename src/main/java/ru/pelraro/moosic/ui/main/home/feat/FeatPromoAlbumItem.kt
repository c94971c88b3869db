/*
 * Binds a promo card for one album, filled from a `MusicUnitView` banner. The card's background is
 * tinted with a color taken from the cover's palette, the cover image is loaded with rounded
 * corners, and the text views use the unit's text color. An impression is logged for every bind.
 * On click, a playable card records a carousel tap, while a non-playable one reports a tab
 * selection; the clicked view then decides between the share and play callbacks.
 */
package ru.pelraro.moosic.ui.main.home.feat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.uma.musicvl.R
import ru.pelraro.moosic.model.entities.AlbumListItemView
import ru.pelraro.moosic.model.entities.MusicUnitView
import unnamed.AlbumItem
import unnamed.AlbumViewHolder2
import unnamed.App2
import unnamed.BaseViewHolder4
import unnamed.ClickTarget
import unnamed.DataSourceCallback
import androidx.core.graphics.drawable.DrawableCompat
import unnamed.EntityActions
import unnamed.ItemFeatPromoAlbumBinding
import unnamed.PhotoColorPalette
import unnamed.ViewHolderFactory

class FeatPromoAlbumItem {
    companion object {
        @JvmStatic
        val factory = Factory()
    }

    /**
     * Pairs the album list entry with the banner content shown on the card; `playable` is true
     * unless stated otherwise.
     */
    class FeatPromoAlbumData(
        data: AlbumListItemView,
        val unit: MusicUnitView,
        private val playable: Boolean = true
    ) : AlbumItem<AlbumListItemView>(factory, data) {
        fun isPlayable() = playable
    }

    class Factory : ViewHolderFactory(R.layout.item_feat_promo_album) {
        override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup, callback: DataSourceCallback): BaseViewHolder4 {
            val binding = ItemFeatPromoAlbumBinding.inflate(inflater, parent, false)
            return FeatPromoAlbumViewHolder(binding, callback as EntityActions)
        }
    }

    /**
     * `unit` is only set in `bind2`, so it must not be read before the first bind.
     */
    class FeatPromoAlbumViewHolder(private val binding: ItemFeatPromoAlbumBinding, private val callback: EntityActions) : AlbumViewHolder2(binding.root, callback) {
        private lateinit var unit: MusicUnitView
        private var playable: Boolean

        init {
            val container = binding.container
            // `mutate()` gives this holder its own drawable state, so the tint set in `bind2` does
            // not spread to other views sharing the same background.
            container.background = DrawableCompat.wrap(container.background).mutate()
            playable = true
        }

        override fun bind2(data: Any, i: Int) {
            data as FeatPromoAlbumData
            unit = data.unit
            val textColor = unit.textColor
            playable = data.isPlayable()
            // The base class receives the inner album rather than the wrapper, which is why
            // `onClick` casts `this.data` to `AlbumListItemView`.
            super.bind2(data.data, i)
            binding.container.background.setTint(PhotoColorPalette.Companion.getColorForPhoto(unit.cover).color.color)
            App2.getPhotoCache()
                    .loadInto(binding.cover, unit.cover)
                    .roundedCorners(App2.getLayoutDimensions().coverCornerRadius.toInt())
                    .setSize(App2.getLayoutDimensions().featCoverSize)
                    .start()
            with(binding.title) {
                text = unit.title
                setTextColor(textColor)
            }
            with(binding.subtitle) {
                text = unit.bannerSubtitle
                setTextColor(textColor)
            }
            // A null or empty description hides the view with `GONE`, so it takes up no space;
            // otherwise the view is shown with the banner text.
            with(unit.bannerDescription) {
                if (!isNullOrEmpty()) {
                    binding.description.visibility = View.VISIBLE
                    binding.description.text = this
                    binding.description.setTextColor(textColor)
                } else {
                    binding.description.visibility = View.GONE
                }
            }

            with(binding.type) {
                text = unit.bannerType
                setTextColor(textColor)
            }
            // Logs the album as shown, tagged with the source screen the callback gives for this
            // position.
            App2.getAnalytics().getTracker().onItemShown(data.data, callback.getSourceScreen(i), null)
        }

        override fun onClick(view: View?) {
            val data = this.data as AlbumListItemView
            if (playable) {
                App2.getAnalytics().mainTapEvents.trackCarouselTap(ClickTarget.carousel, data.serverId)
            } else callback.onTabSelected(dataPosition)
            // Clicks on the card itself go to the share callback and clicks on the play button go
            // to the play callback; any other view only triggers the tap or tab step above.
            when (view) {
                itemView -> callback.onAlbumShareClick(data, dataPosition)
                binding.playButton -> callback.onAlbumPlayClickAt(data, dataPosition, null)
            }
        }
    }
}

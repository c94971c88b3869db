/*
 * Shows a marketing banner as a list item: the factory inflates the layout and wraps it in a view
 * holder that uses the host callback as a TracklistView, and Data carries the CustomBanner to
 * show. Binding logs an impression, fills the text and button label, and waits for layout before
 * loading the background image. Both the main button and the close button store the banner's
 * statId as the last dismissed one in the profile, then hand control to the callback.
 */
package ru.pelraro.moosic.ui.main.mymusic

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.uma.musicvl.R
import ru.pelraro.moosic.model.types.profile.CustomBanner
import unnamed.App2
import unnamed.BaseViewHolder4
import unnamed.ClickTarget
import unnamed.DataSourceCallback
import unnamed.ItemCustomBannerBinding
import unnamed.TappableItem
import unnamed.TracklistView
import unnamed.ViewHolderFactory

class CustomBannerItem {
    companion object {
        val factory = Factory()
    }

    class Factory : ViewHolderFactory(R.layout.item_custom_banner) {
        override fun createViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
            callback: DataSourceCallback
        ): BaseViewHolder4 {
            val binding = ItemCustomBannerBinding.inflate(inflater, parent, false)
            // The cast throws ClassCastException if the list's callback does not implement
            // TracklistView.
            return CustomBannerViewHolder(binding, callback as TracklistView)
        }
    }

    class Data(val data: CustomBanner) : TappableItem(factory, ClickTarget.None)

    class CustomBannerViewHolder(
        private val binding: ItemCustomBannerBinding,
        private val callback: TracklistView
    ) : BaseViewHolder4(binding.root), View.OnClickListener {
        init {
            binding.button.setOnClickListener(this)
            binding.close.setOnClickListener(this)
        }

        override fun bind2(data: Any, position: Int) {
            data as Data
            super.bind2(data, position)
            val banner = data.data
            // Each call to bind2 logs an impression, so rebinding the same banner logs it again.
            App2.getAnalytics().logMarketingBannerShown(banner.text, banner.statId)
            binding.text.text = banner.text
            binding.button.text = banner.buttonText

            // The background image is loaded once the view has its final size
            binding.background.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(view: View?,
                                            oldLeft: Int, oldTop: Int, oldRight: Int,
                                            oldBottom: Int, newLeft: Int, newTop: Int,
                                            newRight: Int, newBottom: Int) {
                    // The listener removes itself first so the image load runs once per listener,
                    // using the laid-out width and height for resize.
                    binding.background.removeOnLayoutChangeListener(this)
                    val w = binding.background.width
                    val h = binding.background.height
                    App2.getPhotoCache().loadInto(binding.background, banner.background).resize(w , h).start()
                }
            })
        }

        override fun onClick(v: View?) {
            when (v) {
                binding.button -> {
                    val banner = (data as Data).data
                    App2.getAnalytics().mainTapEvents.trackBannerTap(banner.text, banner.statId, ClickTarget.link)
                    // The main button stores the statId as dismissed just as close does, so the
                    // banner counts as dismissed either way.
                    App2.getProfileVersion().edit().use {
                        App2.getProfileVersion().customBannerConfig.lastDismissedCustomBannerStatId = banner.statId
                    }
                    callback.showMessage(banner.onClick)
                }
                binding.close -> {
                    val banner = (data as Data).data
                    App2.getAnalytics().mainTapEvents.trackBannerTap(banner.text, banner.statId, ClickTarget.close)
                    App2.getProfileVersion().edit().use {
                        App2.getProfileVersion().customBannerConfig.lastDismissedCustomBannerStatId = banner.statId
                    }
                    // Passes this holder's dataPosition to the callback's setStatus.
                    callback.setStatus(dataPosition)
                }
            }
        }

    }
}

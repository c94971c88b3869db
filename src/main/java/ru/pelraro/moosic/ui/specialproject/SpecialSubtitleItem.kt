/*
 * Renders the subtitle row of a special project: a text line and an optional pill button whose
 * action comes from the project. The factory inflates the binding and hands the list callback,
 * cast to PlayerScreenHost, to a SubtitleViewHolder. bind2 stores the SpecialProject in the
 * holder, and onClick later reads that stored project, so a holder must be bound before its button
 * can act. The button background is rebuilt on every bind from the project's button color.
 */
package ru.pelraro.moosic.ui.specialproject

import android.content.Intent
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible

import com.uma.musicvl.R

import ru.pelraro.moosic.api.model.GsonSpecialActionType
import ru.pelraro.moosic.model.entities.SpecialProject

import unnamed.ClickTarget
import unnamed.App2
import unnamed.BaseViewHolder4
import unnamed.BitmapUtils
import unnamed.DataSourceCallback
import unnamed.ItemSpecialSubtitleBinding
import unnamed.PlayerScreenHost
import unnamed.TappableItem
import unnamed.ToastMessage
import unnamed.ViewHolderFactory

class SpecialSubtitleItem {
    /**
     * Wraps one SpecialProject as a list item built by the shared FACTORY, with ClickTarget.None
     * as its click target.
     */
    class SubtitleData(val specialProject: SpecialProject): TappableItem(FACTORY, ClickTarget.None)

    companion object {
        val FACTORY = Factory()
    }

    class Factory: ViewHolderFactory(R.layout.item_special_subtitle) {
        override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup, callback: DataSourceCallback): BaseViewHolder4 {
            val binding =
                ItemSpecialSubtitleBinding.inflate(inflater, parent, false)

            // The cast throws ClassCastException if the list callback is not a PlayerScreenHost.
            return SubtitleViewHolder(binding, callback as PlayerScreenHost)
        }
    }

    class SubtitleViewHolder(private val binding: ItemSpecialSubtitleBinding, private val callback: PlayerScreenHost): BaseViewHolder4(binding.root), View.OnClickListener {
        // The subscription button is reported to analytics only on the first bind of this holder
        private var firstBind = false
        init {
            binding.pillButton.setOnClickListener(this)
            binding.pillButton.background = binding.pillButton.background.mutate()
            firstBind = true
        }

        /**
         * Chooses the dark or light ripple by whether buttonColor is dark, then tints only the
         * solidButton layer with that color; mutate keeps the tint from reaching other drawables
         * loaded from the same resource.
         */
        private fun createButtonBackground(): Drawable {
            return ((if (BitmapUtils.isDark(specialProject.buttonColor))
                R.drawable.ripple_special_project_button_dark else
                R.drawable.ripple_special_project_button_light)
                    .let { BitmapUtils.getDrawableById(itemView.context, it) } as RippleDrawable)
                .apply {
                    findDrawableByLayerId(R.id.solidButton).mutate()
                        .setTint(specialProject.buttonColor)
                }
        }

        override fun bind2(data: Any, position: Int) {
            // Assigned first so that createButtonBackground, the rest of this bind and later
            // clicks all use this position's project.
            specialProject = (data as SubtitleData).specialProject
            super.bind2(data, position)
            binding.subtitle.let {
                it.text = specialProject.subtitle
                // Visibility is decided from the text just assigned, so an empty subtitle
                // collapses the view.
                it.isVisible = it.text.isNotEmpty()
                it.setTextColor(specialProject.textColor)
            }
            binding.pillButton.text = specialProject.buttonText
            binding.pillButton.setTextColor(specialProject.buttonTextColor)
            // The button shows only when the action is known and the text is non-empty; for
            // example, a link action with button text "" stays hidden.
            binding.pillButton.isVisible = specialProject.buttonAction != GsonSpecialActionType.unknown
                    && specialProject.buttonText.isNullOrEmpty().not()
            binding.pillButton.background = createButtonBackground()

            // firstBind is cleared only when this event is sent, so each holder sends it at most
            // once, on its first bind whose action is subscription, even if earlier binds had
            // other actions.
            if (firstBind && specialProject.buttonAction == GsonSpecialActionType.subscription) {
                App2.getAnalytics().purchaseEvents.trackEvent("special_project_shown")
                firstBind = false
            }
        }

        /**
         * Only valid after bind2 has assigned it; both createButtonBackground and onClick read it.
         */
        lateinit var specialProject: SpecialProject
        override fun onClick(view: View) {
            when (view) {
                binding.pillButton -> {
                    when (specialProject.buttonAction){
                        GsonSpecialActionType.link -> {
                            // A null or empty link does nothing, while the miniapp branch below
                            // shows an error toast in the same case.
                            specialProject.buttonLink?.takeIf { it.isNotEmpty() }?.let {
                                val intent = Intent(Intent.ACTION_VIEW)
                                intent.data = Uri.parse(it)
                                itemView.context.startActivity(intent)
                            }}
                        GsonSpecialActionType.miniapp -> {
                            specialProject.buttonLink?.takeIf { it.isNotEmpty() }?.let {
                                App2.getApp().openMiniApp(it)
                            } ?: ToastMessage(R.string.error_common).show()
                        }
                        GsonSpecialActionType.subscription -> {
                            // An active subscription opens settings, or does nothing if
                            // mainActivity is null; otherwise the mini player is hidden. The
                            // purchase event is tracked in both cases.
                            if (App2.getProfileVersion().subscription.isActive) {
                                callback.mainActivity?.openSettings()
                            } else {
                                callback.hideMiniPlayer()
                            }
                            App2.getAnalytics().purchaseEvents.trackEvent("purchase_special_project")
                        }
                        else -> {}
                    }
                }
            }
        }
    }
}

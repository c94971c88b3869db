/*
 * A login button for an external service that shows an icon, a caption and a progress wheel,
 * switching between four layouts from two flags. The child views come from a layout inflated into
 * the button itself. The setters for loading and image-only mode store their flag, then redo
 * visibility, icon gravity and clickability in one place. The icon and text setters write straight
 * to the child views.
 */
package com.vk.auth.ui

import android.content.res.Resources
import unnamed.DimenUtils
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import unnamed.BackgroundRes
import com.pnikosis.materialishprogress.ProgressWheel
import unnamed.ContextThemer
import unnamed.LayoutRes
import unnamed.ResourceIds
import unnamed.ViewExtensionsKt2

class VkExternalServiceLoginButton @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(ContextThemer.themed(ctx), set, defStyleAttr) {

    /**
     * Declared first because its initializer inflates the layout into this view. The textView and
     * progress initializers below run afterwards and find their children only because of that
     * order. Each lookup uses !! and throws if the layout lacks the id.
     */
    private val icon: ImageView = run {
        LayoutInflater.from(context).inflate(LayoutRes.externalServiceLoginButton, this, true)
        findViewById<ImageView>(ResourceIds.externalServiceLoginIcon)!!
    }

    private val textView: TextView =
        findViewById<TextView>(ResourceIds.externalServiceLoginText)!!

    private val progress: ProgressWheel =
        findViewById<ProgressWheel>(ResourceIds.externalServiceLoginProgress)!!

    /**
     * Together with loading, this picks one of the four cases in updateLayout. Both flags start
     * false.
     */
    private var onlyImage: Boolean = false

    private var loading: Boolean = false

    init {
        val spacing = defaultPadding
        setPadding(spacing, spacing, spacing, spacing)
        setBackgroundResource(BackgroundRes.externalServiceLoginBackground)
        setOnlyImage(false)
        setLoading(false)
    }

    fun getTextColor(): ColorStateList = textView.textColors

    fun setIcon(drawable: Drawable?) {
        icon.setImageDrawable(drawable)
    }

    fun setLoading(loading: Boolean) {
        // An unchanged value returns early, so repeated calls do not redo the layout work.
        if (this.loading == loading) return
        this.loading = loading
        updateLayout()
    }

    fun setOnlyImage(onlyImage: Boolean) {
        if (this.onlyImage == onlyImage) return
        this.onlyImage = onlyImage
        updateLayout()
    }

    fun setText(text: String?) {
        textView.text = text
    }

    // The button is not clickable while a progress wheel is shown
    private fun updateLayout() {
        // The icon's FrameLayout params are edited in place. Their gravity puts the icon at the
        // start beside the text or progress, or in the centre when it stands alone.
        val iconLp = icon.layoutParams as LayoutParams
        when {
            // Loading in image-only mode shows only the progress wheel, and the icon gravity keeps
            // whatever value it had before.
            loading && onlyImage -> {
                ViewExtensionsKt2.hide(icon)
                ViewExtensionsKt2.hide(textView)
                ViewExtensionsKt2.makeVisible(progress)
            }
            loading && !onlyImage -> {
                ViewExtensionsKt2.makeVisible(icon)
                ViewExtensionsKt2.hide(textView)
                ViewExtensionsKt2.makeVisible(progress)
                iconLp.gravity = Gravity.START
            }
            !loading && onlyImage -> {
                ViewExtensionsKt2.makeVisible(icon)
                ViewExtensionsKt2.hide(textView)
                ViewExtensionsKt2.hide(progress)
                iconLp.gravity = Gravity.CENTER
            }
            !loading && !onlyImage -> {
                ViewExtensionsKt2.makeVisible(icon)
                ViewExtensionsKt2.makeVisible(textView)
                ViewExtensionsKt2.hide(progress)
                iconLp.gravity = Gravity.START
            }
            else -> return
        }
        // Clickability follows only the loading flag, whatever the image-only mode.
        isClickable = !loading
    }

    companion object {
        /**
         * 8 dp converted with the system Resources and rounded to whole pixels, computed once and
         * shared by all buttons.
         */
        private val defaultPadding = Math.round(DimenUtils.dpToPx(Resources.getSystem(), 8f))
    }
}

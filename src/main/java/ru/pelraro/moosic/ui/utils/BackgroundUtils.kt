/*
 * Renders blurred photo and colour backgrounds into views that hold a CrossfadeDrawable, and
 * animates the switch between old and new content. Photo and player backgrounds are blurred off
 * the UI thread or on demand, with results kept in the app photo cache under size- or
 * colour-specific keys. Every public entry point ends in crossfade, which rearranges the
 * drawable's base and overlay and starts a CrossfadeAnimation on the view. fadeInDrawable is the
 * only method that installs a CrossfadeDrawable. loadBlurredPhoto and setBackgroundColor cast to
 * one, so that wrapping must already be done.
 */
package ru.pelraro.moosic.ui.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.view.View
import android.widget.ImageView

import com.uma.musicvl.R

import java.io.IOException

import ru.pelraro.moosic.model.entities.Photo

import unnamed.App2
import unnamed.BitmapBlurrer
import unnamed.BitmapUtils
import unnamed.BlurHelper
import unnamed.CrashReporter
import unnamed.CrossfadeDrawable
import unnamed.LayoutDimensions.Size
import unnamed.PriorityExecutors

object BackgroundUtils {

    /**
     * A full fade lasts 300 ms. Reversing a fade part-way uses only the fraction still to run.
     */
    private const val DEFAULT_CROSSFADE_DURATION = 300L

    private val blurrer = BitmapBlurrer(App2.getApp())
    /**
     * Built once, when the object is first used: a solid placeholder-colour bitmap at screenSquare
     * size, blurred the same way as photos so it matches them when shown in their place.
     */
    val placeholder: Drawable = BitmapUtils.drawableToBitmap(ColorDrawable(App2.getApp().getColor(R.color.colorPhotoPlaceholder)),
            App2.getLayoutDimensions().screenSquare.width, App2.getLayoutDimensions().screenSquare.height)
            .let {
                // The app behaviour flag picks which blur implementation runs. The same choice is
                // repeated in createPlayerBackground and getBlurredPhoto.
                if (App2.getAppVersion().behaviour.useRenderScriptToolkitForBlur)
                    BlurHelper.INSTANCE.blur(it)
                else blurrer.blur(it)
            }
            .let { BitmapDrawable(App2.getApp().resources, it) }

    // Fades from the current overlay to newDrawable; if newDrawable is the previous base, the fade resumes from the current progress.
    private fun crossfade(view: View, target: CrossfadeDrawable, newDrawable: Drawable) {
        val targetCrossfade = target
        // With no overlay yet, the new drawable is shown at once at full progress, with no
        // animation.
        if (targetCrossfade.overlay == null) {
            targetCrossfade.overlay = newDrawable
            targetCrossfade.progress = 1f
            return
        } else if (isSameDrawable(targetCrossfade.overlay, newDrawable)) return

        val duration: Long
        val progress: Float
        // Returning to the drawable that is being faded out. Base and overlay swap, and the fade
        // resumes from the mirrored point: at progress 0.4 it restarts at 0.6 and runs for 300 ×
        // 0.4 = 120 ms.
        if (isSameDrawable(targetCrossfade.base, newDrawable)) {
            targetCrossfade.apply {
                base = targetCrossfade.overlay
                overlay = newDrawable
            }
            duration = (DEFAULT_CROSSFADE_DURATION * targetCrossfade.progress).toLong()
            progress = 1 - targetCrossfade.progress
        } else {
            // Any other new drawable starts a full 300 ms fade from 0, with the current overlay
            // becoming the base.
            targetCrossfade.apply {
                base = targetCrossfade.overlay
                overlay = newDrawable
            }
            duration = DEFAULT_CROSSFADE_DURATION
            progress = 0f
        }
        targetCrossfade.progress = progress
        // The animation drives progress from this starting value up to 1.
        val anim = CrossfadeAnimation(targetCrossfade.progress, targetCrossfade)
        anim.duration = duration
        view.startAnimation(anim)
    }

    /**
     * Used when no fade is wanted. The base is cleared, so only the new drawable remains at full
     * progress.
     */
    private fun setDrawableImmediately(view: ImageView, newDrawable: Drawable) {
        val crossfade = view.drawable as CrossfadeDrawable
        crossfade.apply {
            base = null
            overlay = newDrawable
            progress = 1f
        }
    }

    /**
     * Compares by the wrapped bitmap or the colour, not only by reference. Two wrappers around one
     * bitmap, or two ColorDrawables of equal colour, count as the same and start no new fade.
     */
    private fun isSameDrawable(first: Drawable?, second: Drawable?): Boolean {
        if (first == second) return true
        if (first is BitmapDrawable && second is BitmapDrawable) return first.bitmap == second.bitmap
        if (first is ColorDrawable && second is ColorDrawable) return first.color == second.color
        return false
    }

    fun fadeInDrawable(imageView: ImageView, drawable: Drawable) {
        // On the first call the view's current drawable becomes the base of a new
        // CrossfadeDrawable, which replaces it in the view.
        val crossFadeDrawable = imageView.drawable as? CrossfadeDrawable ?: CrossfadeDrawable().apply {
            base = imageView.drawable
            imageView.setImageDrawable(this)
        }
        crossfade(imageView, crossFadeDrawable, drawable)
    }

    /**
     * Fetches or builds the blurred photo off the UI thread, then shows it in dst.
     */
    fun loadBlurredPhoto(dst: ImageView, photo: Photo, size: Size) {
        val start = SystemClock.elapsedRealtime()
        val drawable = dst.drawable as CrossfadeDrawable
        // Runs the blur and cache work on the low-priority executor.
        PriorityExecutors.INSTANCE.post(PriorityExecutors.Priority.LOW) {
            val ctx = dst.context
            val blurredBitmap = getBlurredPhoto(ctx, photo, size)
            // A failed load shows the shared blurred placeholder instead.
            val blurredDrawable = if (blurredBitmap != null) BitmapDrawable(dst.resources, blurredBitmap) else placeholder

            // Posted back to the view's thread before the drawable is touched.
            dst.post {
                // Results that arrive within 100 ms of the call are set without a fade. After 150
                // ms they fade in.
                if (SystemClock.elapsedRealtime() - start > 100)
                    fadeInDrawable(dst, blurredDrawable)
                else
                    setDrawableImmediately(dst, blurredDrawable)
            }
        }
    }

    /**
     * Fades the view's CrossfadeDrawable background to a solid colour.
     */
    fun setBackgroundColor(view: View, color: Int) {
        val background = view.background as CrossfadeDrawable
        var drawable = background.base as? ColorDrawable
        // The base ColorDrawable is recoloured and reused only once a fade has fully finished.
        // Otherwise a new one is made, sized to the screen. When reused, crossfade sees it as the
        // old base, so at progress 1 it runs a full 300 × 1 ms fade starting at 1 − 1 = 0.
        if (drawable == null || background.progress < 1f) {
            drawable = ColorDrawable(color).apply { setBounds(0, 0, App2.getLayoutDimensions().screenSize.width, App2.getLayoutDimensions().screenSize.height) }
        } else drawable.color = color
        crossfade(view, background, drawable)
    }

    /**
     * Cached per colour under its hex text: c = 0xFF00 gives the key "ff00::playerBackground". On
     * a cache miss the colour is filled into a wideCoverSize bitmap, blurred and stored.
     */
    fun createPlayerBackground(c: Int): Bitmap {
        var bitmap = App2.getPhotoCache().getBitmap("${c.toString(16)}::playerBackground")
        if (bitmap == null) {
            val coverSize = App2.getLayoutDimensions().wideCoverSize
            bitmap = Bitmap.createBitmap(coverSize.width, coverSize.height, Bitmap.Config.ARGB_8888)
            Canvas(bitmap).drawColor(c)
            bitmap = if (App2.getAppVersion().behaviour.useRenderScriptToolkitForBlur)
                BlurHelper.INSTANCE.blur(bitmap) else blurrer.blur(bitmap)
            App2.getPhotoCache().putBitmap("${c.toString(16)}::playerBackground", bitmap)
        }
        return bitmap
    }

    fun getBlurredPhoto(ctx: Context, photo: Photo, size: Size): Bitmap? {
        // The key includes both dimensions, so each requested size of one photo is blurred and
        // cached separately.
        val key = "${photo.serverId}::blur:${size.width}x${size.height}"
        var bitmap = App2.getPhotoCache().getBitmap(key)
        if (bitmap == null)
            try {
                // If nothing is loaded, null is returned and nothing is cached.
                bitmap = App2.getPhotoCache().loadBitmap(ctx, photo, size.width, size.height, null) ?: return null
                // Rescaled when either side reaches the requested size.
                if (bitmap.width >= size.width || bitmap.height >= size.height)
                    bitmap = BitmapUtils.scaleBitmap(bitmap, size.width, size.height, true)
                bitmap = if (App2.getAppVersion().behaviour.useRenderScriptToolkitForBlur)
                    BlurHelper.INSTANCE.blur(bitmap) else blurrer.blur(bitmap)
                App2.getPhotoCache().putBitmap(key, bitmap)
            } catch (e: IOException) {
                // Failures are logged or reported, not thrown. The method then returns whatever
                // bitmap it holds, and nothing is cached.
                e.printStackTrace()
            } catch (e: Exception) {
                CrashReporter.INSTANCE.recordCrash(e)
            }
        return bitmap
    }
}

/*
 * Provides the shared base for animating a stack of cover views over a background image view.
 * Subclasses implement the lifecycle steps (prepare, start, scroll, pause, stop, finish, reset)
 * and call applyLayout to snap every cover to its slot in the layout array. They call
 * crossfadeDrawables to blend the background between two drawables. The started flag is set only
 * by start and is exposed to subclasses through isStarted.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.widget.ImageView
import ru.pelraro.moosic.ui.player.base.CoverView

abstract class CoverAnimator(
    protected val backgroundView: ImageView,
    val covers: Array<CoverView>,
    val layout: Array<CoverLayout>
) {
    private var started = false

    protected val isStarted get() = started


    abstract fun prepare()

    open fun start() {
        started = true
    }

    /**
     * Every index of covers must have an entry in layout. Any running animation is cancelled first
     * so it cannot overwrite the values set here.
     */
    protected fun applyLayout() {
        // Walking in reverse and calling bringToFront on each view leaves index 0 drawn on top, so
        // the stacking order follows the array order.
        for ((i, v) in covers.withIndex().reversed()) {
            v.animate().cancel()
            val layout = layout[i]
            v.translationX = layout.translationX
            v.translationY = layout.translationY
            v.scaleX = layout.scale
            v.scaleY = layout.scale
            v.alpha = layout.alpha
            v.bringToFront()
            v.trackIndex = i.toFloat()
        }
    }

    abstract fun reset()

    abstract fun onScroll(offsetX: Float, offsetY: Float)

    /**
     * The background drawable must be a CrossfadeDrawable or the cast throws. A progress value
     * outside 0..1 is clamped, so that 0 or below shows only fromDrawable and 1 or above shows
     * only toDrawable. For example, 0.4 keeps both drawables with the overlay at 0.4.
     */
    protected fun crossfadeDrawables(
        fromDrawable: Drawable?,
        toDrawable: Drawable?,
        progress: Float
    ) {
        (backgroundView.drawable as CrossfadeDrawable).apply {
            if (progress <= 0) {
                base = fromDrawable
                overlay = null
                this.progress = 0f
                return
            } else if (progress >= 1) {
                base = null
                overlay = toDrawable
                this.progress = 1f
                return
            }
            base = fromDrawable
            overlay = toDrawable
            this.progress = progress
        }
    }

    abstract fun stop()

    abstract fun onFinish()

    abstract fun pause()

    abstract fun finish()

    class CoverLayout(val translationX: Float, val scale: Float, val alpha: Float) {
        // vertical offset that keeps a scaled cover centred
        val translationY =
            App2.getLayoutDimensions().wideCoverSize.width * (1 - scale) / 2
    }
}

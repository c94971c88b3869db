/*
 * Plays a Lottie background clipped to a rounded rectangle and tints its named layers from colours
 * shared by every instance. The companion holds the colour set, the palette and a weakly held
 * composition, so later views reuse an already loaded animation if it is still alive. Colour
 * filters are registered per layer and read the shared colours when they are evaluated, so
 * randomizeColors followed by refreshFilters retints views. animateToNextStage steps through the
 * animation in quarters, one per call.
 */
package ru.pelraro.toolkit.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.RectF
import android.util.AttributeSet

import com.uma.musicvl.R

import java.lang.ref.WeakReference

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath

import kotlin.random.Random

import unnamed.App2

class PersonalRadioBackgroundView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LottieAnimationView(context, attrs, defStyleAttr) {

    /**
     * Read only in onLayout when the size changes, so a new value applies at the next layout
     * change.
     */
    var coverCornerRadius: Float = App2.getLayoutDimensions().halfPaddingF
    /**
     * Progress ranges played by successive animateToNextStage calls, covering the animation in
     * four equal parts.
     */
    private val progressStops = arrayOf(
            Pair(0f, 0.25f),
            Pair(0.25f, 0.5f),
            Pair(0.5f, 0.75f),
            Pair(0.75f, 1f)
    )
    private var stageIndex = 0
    private val clipPath = Path()
    private val bounds = RectF()

    companion object {
        // Seeded with the current time, so colours differ between app runs.
        private val random: Random = Random(System.currentTimeMillis())
        // Starts at 0, 1 or 2. Only its parity is used, to alternate the corner pattern on each
        // randomizeColors call.
        private var paletteIndex = random.nextInt(3)
        private lateinit var colors: IntArray
        private val palette = intArrayOf(
                0xFFF12AFF.toInt(),
                0xFF00C8A7.toInt(),
                0xFF14CB7E.toInt(),
                0xFFFF7E5B.toInt(),
                0xFFFF8B97.toInt(),
                0xFFAB47E9.toInt(),

                0xFFCCCC00.toInt(),
                0xFF00806A.toInt(),
                0xFFFF8356.toInt(),
                0xFFFF52B9.toInt(),
                0xFF8DB400.toInt(),
                0xFFFF8DB9.toInt(),

                0xFFBA6FEC.toInt(),
                0xFFACAC00.toInt(),
                0xFF277577.toInt(),
                0xFFAB47E9.toInt(),
                0xFFFF9500.toInt(),
                0xFFF679FF.toInt()
        )

        // Held weakly, so the composition can be collected once no view keeps it.
        private var cachedComposition: WeakReference<LottieComposition>? = null

        // Indices here match indices in colors: index 0 tints bottom_left, index 4 tints top_bg.
        private val layerNames = arrayOf("bottom_left", "bottom_right", "top_right", "top_left", "top_bg", "bottom_bg")

        init {
            randomizeColors()
        }

        fun randomizeColors() {
            colors = layerNames.indices.map { palette[random.nextInt(palette.size)] }.toIntArray()
            colors = IntArray(layerNames.size)
            // An even paletteIndex gives the fixed colour to bottom_left and top_right and random
            // palette colours to the other two corners. An odd one reverses this. The next call
            // flips the pattern.
            val decor = paletteIndex
            paletteIndex++
            if (decor and 1 == 0) {
                colors[0] = 0xFF0077FF.toInt()
                colors[1] = palette[random.nextInt(palette.size)]
                colors[2] = 0xFF0077FF.toInt()
                colors[3] = palette[random.nextInt(palette.size)]
            } else {
                colors[0] = palette[random.nextInt(palette.size)]
                colors[1] = 0xFF0077FF.toInt()
                colors[2] = palette[random.nextInt(palette.size)]
                colors[3] = 0xFF0077FF.toInt()
            }
            // Both background layers always get the fixed colour.
            colors[4] = 0xFF0077FF.toInt()
            colors[5] = 0xFF0077FF.toInt()
        }
    }

    private var backgroundColor = 0xFF0077FF.toInt()

    init {
        // Uses the cached composition when it is still in memory. Otherwise it loads the raw
        // resource asynchronously and caches the result.
        cachedComposition?.get()?.run {
            setComposition(this)
        } ?: LottieCompositionFactory.fromRawRes(context, R.raw.smart)
                .addListener {
                    onCompositionLoaded(it)
                }
        // Registered before any composition loads.
        applyLayerFilters()
    }

    override fun draw(canvas: Canvas) {
        // Clips to the rounded path, fills the background colour, then lets Lottie draw on top.
        // The restore removes the clip for later drawing.
        val save = canvas.save()
        canvas.clipPath(clipPath)
        canvas.drawColor(backgroundColor)
        super.draw(canvas)
        canvas.restoreToCount(save)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The rounded clip is rebuilt only when the view's bounds change.
        if (changed) {
            bounds.set(0f, 0f, (right - left).toFloat(), (bottom - top).toFloat())
            clipPath.reset()
            clipPath.addRoundRect(bounds, coverCornerRadius, coverCornerRadius, Path.Direction.CW)
        }
    }

    /**
     * Re-registers the layer callbacks so they pick up the current shared colours.
     */
    fun refreshFilters() {
        applyLayerFilters()
    }

    /**
     * Each call plays the next quarter over 500 ms: at stageIndex 3 it plays 0.75 to 1, and the
     * index wraps to 0.
     */
    fun animateToNextStage() {
        val range = progressStops[stageIndex]
        stageIndex = (stageIndex + 1) % 4

        ValueAnimator.ofFloat(range.first, range.second).apply {
            addUpdateListener(::updateProgress)
            duration = 500
            start()
        }
    }

    private fun updateProgress(animation: ValueAnimator) {
        progress = animation.animatedValue as Float
    }

    private fun onCompositionLoaded(it: LottieComposition) {
        cachedComposition = WeakReference(it)
        setComposition(it)
    }

    private fun applyLayerFilters() {
        layerNames.forEachIndexed { index, name ->
            addValueCallback(KeyPath(name, "**"), LottieProperty.COLOR_FILTER) {
                // colors is read each time the callback runs, not when it is registered.
                return@addValueCallback PorterDuffColorFilter(colors[index], PorterDuff.Mode.SRC_ATOP)
            }
        }
    }

}

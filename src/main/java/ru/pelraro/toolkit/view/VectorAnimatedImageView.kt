/*
 * Shows an animated vector drawable that loops while the view is visible. An AnimationCallback
 * restarts the drawable when it ends, and visibility changes start or stop it. The start and stop
 * requests are posted to the view's message queue. The callback is registered on attach and
 * removed on detach. The initial drawable comes from a styled attribute.
 */
package ru.pelraro.toolkit.view

import androidx.appcompat.content.res.AppCompatResources

import android.content.Context
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat.AnimationCallback
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

import com.uma.musicvl.R

class VectorAnimatedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Restarts the drawable each time it ends, but only while the view is visible.
     */
    val callback = object : AnimationCallback() {
        override fun onAnimationEnd(drawable: Drawable) {
            if (visibility == View.VISIBLE)
                startAnimating()
        }
    }

    init {
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.VectorAnimatedImageView, defStyleAttr, 0)
        // −1 marks the attribute as absent, so no drawable is set.
        val resId = a.getResourceId(0, -1)
        a.recycle()
        if (resId != -1) {
            val drawable = AppCompatResources.getDrawable(context, resId)
            setAnimatedDrawable(drawable!!)
        }
    }

    private fun setAnimatedDrawable(drawable: Drawable) {
        // A drawable that is not Animatable is ignored and is not set on the view.
        if (drawable !is Animatable) return
        if (getDrawable() != null && getDrawable() is Animatable)
            AnimatedVectorDrawableCompat.unregisterAnimationCallback(drawable, callback)
        AnimatedVectorDrawableCompat.registerAnimationCallback(drawable, callback)
        setImageDrawable(drawable)
        if (visibility == View.VISIBLE)
            startAnimating()
    }

    private fun startIfVisible() {
        // Does nothing unless the drawable is Animatable.
        val anim = drawable as? Animatable ?: return
        // Stopping first makes start replay from the beginning instead of continuing.
        if (anim.isRunning)
            anim.stop()
        if (visibility == View.VISIBLE)
            anim.start()
    }

    private fun stopAnimatable() {
        val anim = drawable as? Animatable ?: return
        anim.stop()
    }

    /**
     * Запустить анимацию.
     */
    fun startAnimating() {
        // Posted, so the start runs after pending messages on the view's thread.
        post { startIfVisible() }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Unregistered first, so the callback set up at construction is not added a second time.
        AnimatedVectorDrawableCompat.unregisterAnimationCallback(drawable, callback)
        AnimatedVectorDrawableCompat.registerAnimationCallback(drawable, callback)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the drawable calling back into the detached view.
        AnimatedVectorDrawableCompat.unregisterAnimationCallback(drawable, callback)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Hidden or gone views stop animating. Becoming visible restarts the animation.
        if (visibility == View.VISIBLE) startAnimating() else stopAnimating()
    }

    /**
     * Остановить анимацию.
     */
    fun stopAnimating() {
        post { stopAnimatable() }
    }
}

/*
 * Animates a CrossfadeDrawable's progress linearly from startProgress to 1. With startProgress
 * 0.6, halfway through the timing gives 0.6 + 0.4 × 0.5 = 0.8.
 */
package ru.pelraro.moosic.ui.utils

import android.view.animation.Animation
import android.view.animation.Transformation

import unnamed.CrossfadeDrawable

class CrossfadeAnimation(private val startProgress: Float, private val drawable: CrossfadeDrawable) : Animation() {

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        super.applyTransformation(interpolatedTime, t)
        drawable.progress = startProgress + (1 - startProgress) * interpolatedTime
    }

}

/*
 * A swipe-to-dismiss listener that moves its view along the y axis. It passes its callbacks and
 * thresholds to SwipeDismissTouchListener and uses an animation duration of 250.
 */
package unnamed

import android.animation.ValueAnimator
import android.view.MotionEvent
import android.view.View

internal abstract class SwipeDismissBase(onTouch: (MotionEvent) -> Unit,
                                         onRelease: (MotionEvent) -> Unit,
                                         onSwiped: (View) -> Unit,
                                         onDismiss: (View) -> Unit,
                                         dismissDistance: Float,
                                         escapeVelocity: Float
) : SwipeDismissTouchListener(onTouch, onRelease, onSwiped, onDismiss, escapeVelocity, dismissDistance) {

    override fun getViewAlpha(view: View) = view.translationY

    override fun getAnimationDuration() = DISMISS_ANIMATION_DURATION

    /**
     * Each frame writes the animated value to translationY, so the animator must yield Float
     * values or the cast throws.
     */
    override fun updateAnimation(view: View, valueAnimator: ValueAnimator) {
        view.translationY = valueAnimator.animatedValue as Float
    }

    companion object {
        private const val DISMISS_ANIMATION_DURATION = 250L
    }
}

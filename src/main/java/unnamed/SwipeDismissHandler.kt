/*
 * Lets a view be dragged sideways, then either sends it off screen or snaps it back. onTouchMove
 * shifts translationX only after the finger passes a scaled touch-slop threshold, feeding the
 * velocity tracker as it goes. onTouchDown closes the gesture: it resets to a target 1.5 widths
 * away or to 0, then calls onRelease. updateAnimation writes each animated value into
 * translationX.
 */
package unnamed

import android.animation.ValueAnimator
import android.view.MotionEvent
import android.view.View

class SwipeDismissHandler(
    onTouch: (MotionEvent) -> Unit,
    onRelease: (MotionEvent) -> Unit,
    onSwiped: (View) -> Unit,
    onDismiss: (View) -> Unit,
    escapeVelocity: Float,
    dismissDistance: Float
) : SwipeDismissTouchListener(
    onTouch,
    onRelease,
    onSwiped,
    onDismiss,
    escapeVelocity,
    dismissDistance
) {

    override fun getViewAlpha(view: View): Float {
        return view.translationX
    }

    override fun onTouchMove(view: View, e: MotionEvent) {
        val x = e.x - touchDownPoint.x
        val y = e.y - touchDownPoint.y
        // Example: slop 8px times distance 2 gives 16; a move of (10, 14) gives 296 > 256, so the
        // view moves.
        val dismissDistance: Float =
            getViewConfiguration(view).scaledTouchSlop * getDismissDistance()

        // The view only follows the finger once it has moved beyond the scaled touch slop
        if ((y * y + x * x) > (dismissDistance * dismissDistance)) {
            // Adds the offset from the down point on each move event, so translation accumulates
            // across events.
            scope.perform(TRANSLATE) { view.translationX += x }
            if (velocityTracker != null) {
                velocityTracker!!.addMovement(e)
            }
        }
    }

    override fun getAnimationDuration(): Long {
        return 250
    }

    override fun onTouchDown(view: View, e: MotionEvent) {
        val width: Int = view.measuredWidth
        val tracker = velocityTracker
        var dismissed = false
        if (tracker != null) {
            // Velocity is in pixels per second, so the fling test needs over 700 px/s
            // horizontally.
            tracker.computeCurrentVelocity(1000)
            if (Math.abs(tracker.xVelocity) > 700
                && scope.isFling(FlingDirection.HORIZONTAL)) {
                // Example: width 400 and translationX -30 give a target of -600, off the left
                // edge; translationX 0 gives target 0.
                reset(
                    view,
                    java.lang.Math.signum(view.translationX) * (width * 1.5f),
                    true
                )
                dismissed = true
            } else {
                scope.perform(DefaultScope) { reset(view, 0f, false) }
            }
            tracker.recycle()
        }

        // Here the escape velocity scales width into a distance: width 400 and 0.5 push off beyond
        // ±200.
        val velocity: Float = width * getEscapeVelocity()
        // Skipped after a fling so the view is not reset twice.
        if (!dismissed && (view.translationX < -velocity || view.translationX > velocity)) {
            val x: Float = java.lang.Math.signum(view.translationX) * (width * 1.5f)
            reset(view, x, true)
        }

        // Hands touch interception back to the parent.
        if (view.parent != null) {
            view.parent.requestDisallowInterceptTouchEvent(false)
        }

        onRelease(e)
    }

    override fun updateAnimation(view: View, animator: ValueAnimator) {
        view.translationX = animator.animatedValue as Float
    }
}

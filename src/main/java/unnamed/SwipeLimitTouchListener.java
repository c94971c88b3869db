/*
 * Handles touches for a view that can be dragged down from its start translation but not above it.
 * Moves beyond the touch slop launch a SwipeTranslateAction. On release, the view either flings
 * off by 2.5 times its height or a restore action returns it to the start. Both kinds of deferred
 * action run through getScope().
 */
package unnamed;
import androidx.transition.AnimatorUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewParent;

public final class SwipeLimitTouchListener extends SwipeTouchListener {

    public SwipeLimitTouchListener(Function1<? super MotionEvent, Unit> onTouch, Function1<? super MotionEvent, Unit> onRelease, Function1<? super View, Unit> onSwiped, Function1<? super View, Unit> onDismiss, float distance, float velocity) {
        super(onTouch, onRelease, onSwiped, onDismiss, distance, velocity);
        Intrinsics.checkNotNullParameter(onTouch, "onTouch");
        Intrinsics.checkNotNullParameter(onRelease, "onRelease");
        Intrinsics.checkNotNullParameter(onSwiped, "onSwiped");
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
    }

    // Accessors used by the deferred swipe actions.
    public static final float swipeLimitOf(SwipeLimitTouchListener listener) {
        return listener.getStartTranslationY();
    }

    /**
     * Positive when the view sits below its start translation.
     */
    public static final float distanceFromLimit(SwipeLimitTouchListener listener, View view) {
        return view.getTranslationY() - listener.getStartTranslationY();
    }

    @Override
    public void onTouchMove(View view, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(motionEvent, "e");
        // Offsets are measured from the touch-down point, not from the previous event.
        float x = motionEvent.getX() - getTouchDownPoint().x;
        float y = motionEvent.getY() - getTouchDownPoint().y;
        VelocityTracker velocityTracker = getVelocityTracker();
        if (velocityTracker != null) {
            velocityTracker.addMovement(motionEvent);
        }
        // An upward move while the view is at or above its start pins it to the start and skips
        // the slop check. For example, start 0, translation 0, y -20 leaves the view at 0.
        if (y < 0.0f && view.getTranslationY() - getStartTranslationY() <= 0.0f) {
            view.setTranslationY(getStartTranslationY());
            return;
        }
        // The slop is scaled by getDismissDistance and compared in squared form. With slop 8 and
        // factor 1, x=6 and y=6 give 72 > 64, so a swipe step is launched.
        float scaledTouchSlop = getViewConfiguration(view).getScaledTouchSlop() * getDismissDistance();
        if ((x * x) + (y * y) > scaledTouchSlop * scaledTouchSlop) {
            getScope().launch(SwipeState.SWIPE, new SwipeTranslateAction(view, this, y));
        }
    }

    /**
     * Ends a gesture: it chooses a fling or a restore, recycles the tracker, lets the parent
     * intercept again, and then calls onRelease.
     */
    @Override
    public void onTouchDown(View view, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(motionEvent, "e");
        float measuredHeight = view.getMeasuredHeight();
        VelocityTracker velocityTracker = getVelocityTracker();
        if (velocityTracker != null) {
            // Velocities are in pixels per second.
            velocityTracker.computeCurrentVelocity(1000);
            // This value is a distance threshold, not a speed: the factor times the view height,
            // so 0.3 × 1000 gives 300 px.
            float escapeVelocity = getEscapeVelocity() * measuredHeight;
            // A downward fling faster than 500 px/s sends the view to the start plus 2.5 × height,
            // so a height of 800 gives start + 2000.
            if (velocityTracker.getYVelocity() > 0.0f && Math.abs(velocityTracker.getYVelocity()) > 500.0f && AnimatorUtils.isFlingAllowed$default(getScope(), FlingDirection.VERTICAL, null, 2, null)) {
                reset(view, getStartTranslationY() + Math.abs(measuredHeight * 2.5f), true);
            } else if (view.getTranslationY() - getStartTranslationY() > escapeVelocity && AnimatorUtils.isFlingAllowed$default(getScope(), FlingDirection.VERTICAL, null, 2, null)) {
                // A slow release still dismisses the view when it has been dragged down past the
                // distance threshold.
                reset(view, getStartTranslationY() + Math.abs(measuredHeight * 2.5f), true);
            } else {
                // Moves the view back to its start position.
                final class RestoreAction extends Lambda implements Function0 {
                    RestoreAction() {
                        super(0);
                    }

                    @Override
                    public final Object invoke() {
                        SwipeLimitTouchListener listener = SwipeLimitTouchListener.this;
                        SwipeAnimator.reset$default(listener, view, SwipeLimitTouchListener.swipeLimitOf(listener), false, 4, null);
                        return Unit.INSTANCE;
                    }
                }
                // The restore is deferred through the scope under RESTORE rather than applied
                // directly.
                getScope().launch(RestoreState.RESTORE, new RestoreAction());
            }
            // With no tracker, no fling or restore happens and the view stays where it was
            // released.
            velocityTracker.recycle();
        }
        ViewParent parent = view.getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(false);
        }
        // onRelease is invoked on every path, whatever the outcome.
        getOnRelease().invoke(motionEvent);
    }
}

/*
 * Base touch handler for swipe-to-dismiss views. On touch start it records the touch point, the
 * view's starting vertical translation and a new VelocityTracker, and stops the parent from
 * intercepting later events. Subclasses supply the animation duration, the current alpha and the
 * per-frame view update. They read the recorded state, the escape velocity and the dismiss
 * distance through protected getters. reset animates from the current alpha to a target value;
 * when the animation ends it fires the swipe and finish events on the shared scope and, if asked,
 * the dismiss callback.
 */
package unnamed;
import androidx.transition.AnimatorUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

public abstract class SwipeDismissTouchListener implements TouchListener {

    private final AnimatorUtils scope;
    private final Function1<MotionEvent, Unit> onTouch;
    private final Function1<MotionEvent, Unit> onRelease;
    private final Function1<View, Unit> onSwiped;
    private final Function1<View, Unit> onDismiss;
    private VelocityTracker velocityTracker;
    /**
     * Reused across gestures: each touch start overwrites its coordinates instead of replacing the
     * object.
     */
    private PointF touchDownPoint = new PointF(0, 0);
    /**
     * Filled lazily by getViewConfiguration on first use.
     */
    private ViewConfiguration viewConfiguration;
    private final float escapeVelocity;
    private final float dismissDistance;
    private float startTranslationY;

    public SwipeDismissTouchListener(Function1<? super MotionEvent, Unit> onTouch, Function1<? super MotionEvent, Unit> onRelease, Function1<? super View, Unit> onSwiped, Function1<? super View, Unit> onDismiss, float escapeVelocity, float dismissDistance) {

        super();
        Intrinsics.checkNotNullParameter(onTouch, "onTouch");
        Intrinsics.checkNotNullParameter(onRelease, "onRelease");
        Intrinsics.checkNotNullParameter(onSwiped, "onSwiped");
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        this.onTouch = (Function1<MotionEvent, Unit>) onTouch;
        this.onRelease = (Function1<MotionEvent, Unit>) onRelease;
        this.onSwiped = (Function1<View, Unit>) onSwiped;
        this.onDismiss = (Function1<View, Unit>) onDismiss;
        this.escapeVelocity = escapeVelocity;
        this.dismissDistance = dismissDistance;
        scope = new AnimatorUtils();
    }

    public abstract long getAnimationDuration();

    public abstract void updateAnimation(View view, ValueAnimator animator);

    public abstract float getViewAlpha(View view);

    private static final void onAnimationUpdate(SwipeDismissTouchListener swipeListener, View view, ValueAnimator animation) {
        Intrinsics.checkNotNullParameter(swipeListener, "this$0");
        Intrinsics.checkNotNullParameter(view, "$view");
        Intrinsics.checkNotNullExpressionValue(animation, "it");
        swipeListener.updateAnimation(view, animation);
    }

    /**
     * Kotlin default-argument bridge for reset: mask bit 2 sets the target alpha to 0 and bit 4
     * sets dismiss to false, so mask 6 runs reset(view, 0f, false). A non-null final argument
     * throws.
     */
    public static void reset$default(SwipeDismissTouchListener view, View obj, float f, boolean z, int i, Object obj2) {
        if (obj2 != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: reset");
        }
        if ((i & 2) != 0) {
            f = 0.0f;
        }
        if ((i & 4) != 0) {
            z = false;
        }
        view.reset(obj, f, z);
    }


    @Override
    public void onTouchCancel(View view, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(motionEvent, "e");
        // A new tracker is obtained on every call and replaces any earlier one.
        this.velocityTracker = VelocityTracker.obtain();
        this.touchDownPoint.x = motionEvent.getX();
        this.touchDownPoint.y = motionEvent.getY();
        // Saved so that later movement can be measured against where the view started; subclasses
        // read it through getStartTranslationY.
        this.startTranslationY = view.getTranslationY();
        ViewParent parent = view.getParent();
        if (parent != null) {
            // Keeps ancestors such as scrolling containers from taking over the rest of this
            // gesture.
            parent.requestDisallowInterceptTouchEvent(true);
        }
        // The caller's onTouch hook runs last, after all gesture state is in place.
        this.onTouch.invoke(motionEvent);
    }

    protected final PointF getTouchDownPoint() {
        return this.touchDownPoint;
    }

    protected final ViewConfiguration getViewConfiguration(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ViewConfiguration viewConfiguration2 = this.viewConfiguration;
        // Only the first call reads the configuration, using the context of the view passed at
        // that time.
        if (viewConfiguration2 == null) {
            this.viewConfiguration = ViewConfiguration.get(view.getContext());
        }
        ViewConfiguration viewConfiguration3 = this.viewConfiguration;
        Intrinsics.checkNotNull(viewConfiguration3);
        return viewConfiguration3;
    }

    protected final VelocityTracker getVelocityTracker() {
        return this.velocityTracker;
    }

    protected final float getEscapeVelocity() {
        return this.escapeVelocity;
    }

    protected final float getDismissDistance() {
        return this.dismissDistance;
    }

    protected final float getStartTranslationY() {
        return this.startTranslationY;
    }

    protected final Function1<View, Unit> getOnSwiped() {
        return this.onSwiped;
    }

    protected final Function1<MotionEvent, Unit> getOnRelease() {
        return this.onRelease;
    }

    protected final Function1<View, Unit> getOnDismiss() {
        return this.onDismiss;
    }

    protected final AnimatorUtils getScope() {
        return this.scope;
    }

    public final void reset(View view, float targetAlpha, boolean dismiss) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Starts from whatever alpha the subclass reports for the view now. For example, with
        // alpha 0.4 and target 1 the animator runs from 0.4 to 1 over getAnimationDuration().
        ValueAnimator ofFloat = ValueAnimator.ofFloat(getViewAlpha(view), targetAlpha);
        ofFloat.setDuration(getAnimationDuration());
        SwipeDismissTouchListener swipeListener = this;
        // Each frame is forwarded to the subclass's updateAnimation together with the same view.
        ofFloat.addUpdateListener( it -> onAnimationUpdate(swipeListener, view, it));
        ofFloat.setInterpolator(new SwipeInterpolator());
        ofFloat.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                // At the end, SwipeDismissAction is registered for AnimationEndEvent before
                // AnimationFinishEvent is dispatched. onDismiss fires only when dismiss is true.
                SwipeDismissTouchListener.this.getScope().register(AnimationEndEvent.INSTANCE, new SwipeDismissAction(SwipeDismissTouchListener.this, view));
                AnimatorUtils.dispatch$default(SwipeDismissTouchListener.this.getScope(), AnimationFinishEvent.INSTANCE, null, 2, null);
                if (dismiss) {
                    SwipeDismissTouchListener.this.getOnDismiss().invoke(view);
                }
            }
        });
        ofFloat.start();
    }
}

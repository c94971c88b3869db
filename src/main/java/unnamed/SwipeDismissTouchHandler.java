/*
 * Replaces the animated swipe behaviour of SwipeDismissTouchListener with instant no-ops.
 * Animation duration and view alpha are both 0, release and animation updates do nothing, and a
 * touch is forwarded straight to the callback returned by getOnRelease.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

/**
 * Обработчик смахивания без анимации: событие касания просто передаётся
 * дальше.
 */
public final class SwipeDismissTouchHandler extends SwipeDismissTouchListener {
    
    public SwipeDismissTouchHandler(
            Function1<? super MotionEvent, Unit> onTouch, 
            Function1<? super MotionEvent, Unit> onRelease, 
            Function1<? super View, Unit> onSwiped, 
            Function1<? super View, Unit> onDismiss, 
            float f, 
            float f2) {
        super(onTouch, onRelease, onSwiped, onDismiss, f, f2);
        // The null checks run after super, since Java requires the superclass call first, so the
        // superclass already holds the callbacks when a null is rejected.
        Intrinsics.checkNotNullParameter(onTouch, "onTouch");
        Intrinsics.checkNotNullParameter(onRelease, "onRelease");
        Intrinsics.checkNotNullParameter(onSwiped, "onSwiped");
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
    }
    
    @Override
    public float getViewAlpha(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return 0;
    }
    
    @Override
    public void onRelease(View view, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(motionEvent, "e");
    }
    
    @Override
    public long getAnimationDuration() {
        return 0L;
    }
    
    @Override
    public void onTouch(View view, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(motionEvent, "e");
        // A touch is treated as a release, so onRelease fires for every touch event that reaches
        // this method, and the onTouch callback is not invoked here.
        getOnRelease().invoke(motionEvent);
    }
    
    @Override
    public void updateAnimation(View view, ValueAnimator valueAnimator) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(valueAnimator, "animator");
    }
}

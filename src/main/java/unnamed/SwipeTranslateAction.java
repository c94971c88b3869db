/*
 * Deferred swipe step that moves the view by the drag offset, clamping it so that it never goes
 * above the listener's start translation.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.view.View;

final class SwipeTranslateAction extends Lambda implements Function0 {
    final View view;
    final SwipeLimitTouchListener swipe;
    final float offset;

    SwipeTranslateAction(View view, SwipeLimitTouchListener swipeLimitTouchListener, float offset) {
        super(0);
        this.view = view;
        this.swipe = swipeLimitTouchListener;
        this.offset = offset;
    }

    @Override
    public final Object invoke() {
      // The offset is added to the current translation. With start 0 and translation 10, an offset
      // of -30 gives -20 < 0, so the view goes to 0, while -5 gives 5.
      view.setTranslationY(SwipeLimitTouchListener.distanceFromLimit(swipe, view) + offset < 0.0f ? SwipeLimitTouchListener.swipeLimitOf(swipe) : view.getTranslationY() + offset);
      return Unit.INSTANCE;
    }
}

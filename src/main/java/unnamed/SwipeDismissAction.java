/*
 * Zero-argument Kotlin function object that passes the captured view to the listener's onSwiped
 * callback and returns Unit; reset registers it on the listener's scope for AnimationEndEvent.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.view.View;

final class SwipeDismissAction extends Lambda implements Function0 {
    final SwipeDismissTouchListener listener;
    final View view;

    SwipeDismissAction(SwipeDismissTouchListener listener, View view2) {
        super(0);
        this.listener = listener;
        this.view = view2;
    }

    @Override
    public final Object invoke() {
        this.listener.getOnSwiped().invoke(this.view);
        return Unit.INSTANCE;
    }
}

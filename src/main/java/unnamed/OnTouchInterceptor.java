/*
 * Intercepts a MotionEvent, with a handler function it may delegate to.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.view.MotionEvent;

public interface OnTouchInterceptor {
   boolean onTouchIntercept(MotionEvent event, Function1<? super MotionEvent, Boolean> handler);
}

/*
 * Typed nested-scroll callbacks, listed in the order a nested scroll runs: start and accept,
 * pre-scroll and scroll, then stop. The consumed array is an output that the handler fills.
 */
package unnamed;

import android.view.View;

public interface NestedScrollCallback {
    boolean onStartNestedScroll(View child, View target, int nestedAxes, int type);

    void onNestedScrollAccepted(View child, View target, int nestedAxes, int type);

    void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type);

    void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type);

    void onStopNestedScroll(View target, int type);
}

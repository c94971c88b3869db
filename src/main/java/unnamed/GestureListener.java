/*
 * Callback contract for touch gestures: down, show-press, scroll, drag, fling and up events, plus
 * single and double taps carrying TouchTracker tap info. Distances and velocities are passed as
 * floats alongside the raw MotionEvents.
 */
package unnamed;

import android.view.MotionEvent;

public interface GestureListener {
    void onDown(MotionEvent event);
    void onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY);
    void onScroll(MotionEvent start, float distanceX, float distanceY);
    void onShowPress(MotionEvent event);
    void onUp(MotionEvent event);
    void onDrag(MotionEvent event, float distanceX, float distanceY);
    void onSingleTap(MotionEvent event, TouchTracker.TapInfo tapInfo);
    void onDoubleTap(MotionEvent event, TouchTracker.TapInfo tapInfo);
}

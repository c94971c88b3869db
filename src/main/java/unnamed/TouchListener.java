/*
 * Callbacks for touch down, move and cancel, each receiving the view and its MotionEvent.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public interface TouchListener {
    void onTouchCancel(View view, MotionEvent motionEvent);

    void onTouchMove(View view, MotionEvent motionEvent);

    void onTouchDown(View view, MotionEvent motionEvent);
}

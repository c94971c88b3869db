/*
 * Touch listener that turns touches outside a dialog's content area into touches for that dialog.
 * The content bounds are offset by the left and top of the rect captured at construction. Touches
 * inside return false, so normal handling proceeds, while touches outside are copied and handed to
 * Dialog.onTouchEvent.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Слушатель касания за границей.
 */
public class OutsideTouchListener implements View.OnTouchListener {
    private final int top;
    private final int left;
    private final Dialog dialog;
    private final int touchSlop;

    public OutsideTouchListener(Dialog dialog, Rect view) {
        this.dialog = dialog;
        this.left = view.left;
        this.top = view.top;
        this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        View content = view.findViewById(android.R.id.content);
        int firstPos = this.left + content.getLeft();
        int lastPos = firstPos + content.getWidth();
        int startPos = this.top + content.getTop();
        int endOutside = startPos + content.getHeight();
        RectF touchPos = new RectF(
                (float) firstPos,
                (float) startPos,
                (float) lastPos,
                (float) endOutside);
        if (touchPos.contains(motionEvent.getX(), motionEvent.getY())) {
            return false;
        } else {
            // obtain makes a copy, so changing its action and location leaves the original event
            // untouched.
            MotionEvent outsideEvent = MotionEvent.obtain(motionEvent);
            // Action 1 is ACTION_UP and action 4 is ACTION_OUTSIDE, so a lifted finger is reported
            // as an outside touch.
            if (motionEvent.getAction() == 1) {
                outsideEvent.setAction(4);
            }

            // Below API 28 the copy is rewritten as ACTION_DOWN (0) at a point one pixel past the
            // negative window touch slop, outside the window's bounds.
            if (Build.VERSION.SDK_INT < 28) {
                outsideEvent.setAction(0);
                outsideEvent.setLocation(
                        (float)(-this.touchSlop - 1),
                        (float)(-this.touchSlop - 1));
            }

            view.performClick();
            return this.dialog.onTouchEvent(outsideEvent);
        }
    }
}

// Replacement for a class of the embedded chart library (MPAndroidChart-like, not served here), written from its
// callers in the tree. The touch listener of a chart: holds the chart, and by default takes no touch.
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public abstract class ChartGestureBase<T extends View> implements View.OnTouchListener {
    protected final T chart;

    public ChartGestureBase(T chart) {
        this.chart = chart;
    }

    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return event.getActionMasked() == MotionEvent.ACTION_DOWN && onDown(event);
    }
}

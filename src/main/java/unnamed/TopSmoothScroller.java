/*
 * Smooth-scrolls a RecyclerView to one adapter position, aligning the target's bottom with the
 * list's end and then shifting it by a fixed offset. After the scroll stops, the finish callback
 * runs 100 ms later, posted on the RecyclerView.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public final class TopSmoothScroller extends LinearSmoothScroller {
    private final Function0<Unit> onFinish;
    private final RecyclerView recyclerView;
    private final int offset;

    public TopSmoothScroller(int offsetForce, int direction, RecyclerView recyclerView, Function0<Unit> onFinishScroll) {
        super(recyclerView.getContext());
        
        // Subtracted from every result of calculateDyToMakeVisible, shifting where scrolling stops.
        this.offset = offsetForce;
        this.onFinish = onFinishScroll;
        this.recyclerView = recyclerView;
        // The direction argument is used as the target adapter position.
        setTargetPosition(direction);
    }

    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_END;
    }

    @Override
    protected void onStop() {
        super.onStop();
        recyclerView.postDelayed(() -> invokeFinish(onFinish), 100);
    }

    private static final void invokeFinish(Function0 $tmp0) {
        $tmp0.invoke();
    }

    @Override
    public int calculateDyToMakeVisible(View view, int snapPreference) {
        // With offset 50, a dy of -120 from the base class becomes -170.
        return super.calculateDyToMakeVisible(view,snapPreference) - offset;
    }
}

package unnamed;

import kotlin.Unit;

import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public final class TopSmoothScroller extends LinearSmoothScroller {
    private final NoArgFunction<Unit> onFinish;
    private final RecyclerView recyclerView;
    private final int offset;

    public TopSmoothScroller(int offsetForce, int direction, RecyclerView recyclerView, NoArgFunction<Unit> onFinishScroll) {
        super(recyclerView.getContext());
        
        // Subtracted from every result of n, shifting where scrolling stops.
        this.offset = offsetForce;
        this.onFinish = onFinishScroll;
        this.recyclerView = recyclerView;
        k(direction);
    }

    @Override
    protected int o() {
        return 1;
    }

    @Override
    protected void a() {
        super.a();
        // onFinish runs 100 ms after the scroller stops, posted on the RecyclerView's UI thread.
        recyclerView.postDelayed(() -> invokeFinish(onFinish), 100);
    }

    private static final void invokeFinish(NoArgFunction $tmp0) {
        $tmp0.invoke();
    }

    @Override
    public int n(View view, int snapPreference) {
        // For example, 40 from the parent with offset 16 gives 24.
        return super.n(view,snapPreference) - offset;
    }
}

/*
 * Horizontal RecyclerView spacing: the first item gets firstLeft on its left, the last item gets
 * lastRight on its right, and each gap between neighbours is split in half, so two adjacent items
 * together leave about spacing between them.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int firstLeft;
    private final int lastRight;
    private final int spacing;

    public SpacingItemDecoration(int firstLeft, int lastRight, int spacing) {
        this.firstLeft = firstLeft;
        this.lastRight = lastRight;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        super.getItemOffsets(rect, view, recyclerView, state);
        // A view without an adapter position does not match position 0 and, unless the adapter is
        // empty, falls through to the middle-item case.
        int i = recyclerView.getChildAdapterPosition(view);
        // Position 0 is checked first, so the only item of a one-item list gets firstLeft and half
        // the spacing, never lastRight.
        if (i == 0) {
            rect.left = this.firstLeft;
            rect.right = this.spacing / 2;
            return;
        }
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        Intrinsics.checkNotNull(adapter);
        if (i == adapter.getItemCount() - 1) {
            rect.left = this.spacing / 2;
            rect.right = this.lastRight;
            return;
        }
        // Odd spacing rounds down on both sides, so a spacing of 9 gives 4 + 4, a gap of 8.
        rect.left = this.spacing / 2;
        rect.right = this.spacing / 2;
    }
}

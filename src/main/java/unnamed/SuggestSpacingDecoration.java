/*
 * Spaces a horizontal row of suggestions, with wider gaps at the two ends of the row.
 */
package unnamed;

import android.content.res.Resources;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SuggestSpacingDecoration extends RecyclerView.ItemDecoration {
    /**
     * Converted through system resources, once for each instance.
     */
    private final int spacing = DimenUtils.dpToPx(Resources.getSystem(), 8);
    private final int edgeSpacing = DimenUtils.dpToPx(Resources.getSystem(), 20);

    SuggestSpacingDecoration() {
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        // The index of the last item, or -1 when there is no adapter.
        int itemCount = (adapter != null ? adapter.getItemCount() : 0) - 1;
        // With three items, position 0 gets 20dp left and 8dp right, position 1 gets 8dp on both
        // sides, and position 2 gets 8dp left and 20dp right, so neighbouring items end up 16dp
        // apart.
        outRect.left = position == 0 ? edgeSpacing : spacing;
        outRect.right = position == itemCount ? edgeSpacing : spacing;
    }
}

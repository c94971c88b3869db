/*
 * Paints the left and right padding strips of a RecyclerPaginatedView's inner RecyclerView in the
 * theme accent color when the list has no content to show. One Paint and one Rect are reused
 * across draws.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.vk.lists.RecyclerPaginatedView;

public final class PaddingDecoration implements RecyclerPaginatedView.for_ {
    private final Paint paint = new Paint();
    private final Rect rect = new Rect();

    private final int getSeparatorColor() {
        return ThemeTints.getColor(ThemeColors.colorAccent);
    }

    // Fills the list's side paddings while it is empty or shows the empty/progress view.
    @Override
    public void s(Canvas canvas, RecyclerPaginatedView parent) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(parent, "parent");
        View emptyView = parent.getEmptyView();
        View progressView = parent.getProgressView();
        RecyclerView recyclerView = parent.getRecyclerView();
        boolean isEmptyList = recyclerView.getChildCount() == 0;
        // Visibility 0 equals View.VISIBLE; a null progress view counts as hidden.
        if (!(emptyView.getVisibility() == 0) && !(progressView != null && progressView.getVisibility() == 0) &&
                !isEmptyList) {
        } else {
            int leftPad = recyclerView.getPaddingLeft();
            int rightPad = recyclerView.getPaddingRight();

            if (leftPad > 0) {
                this.rect.set(0, 0, leftPad, parent.getHeight());
                canvas.drawRect(this.rect, this.paint);
            }

            if (rightPad > 0) {
                // The right strip spans the last rightPad pixels, so width 1080 with padding 32
                // covers x from 1048 to 1080.
                this.rect.set(parent.getWidth() - rightPad, 0, parent.getWidth(), parent.getHeight());
                canvas.drawRect(this.rect, this.paint);
            }
        }

    }

    public PaddingDecoration() {
        // The color is read once here, so later theme changes do not reach an existing decoration.
        this.paint.setColor(this.getSeparatorColor());
    }
}

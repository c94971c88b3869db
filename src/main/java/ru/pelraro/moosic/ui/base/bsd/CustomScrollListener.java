/*
 * A RecyclerView scroll listener that fades a divider view in according to the total vertical
 * distance scrolled since the listener was created.
 */
package ru.pelraro.moosic.ui.base.bsd;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CustomScrollListener extends RecyclerView.OnScrollListener {
    public static final Companion Companion = new Companion(null);
    private final android.view.View divider;
    /**
     * The running sum of every dy received and never reset, so it tracks scrolling since this
     * listener was created.
     */
    private float scrollOffset;

    public CustomScrollListener(android.view.View view) {
        Intrinsics.checkNotNullParameter(view, "divider");
        this.divider = view;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onScrolled(recyclerView, dx, dy);
        // dy is positive when scrolling down and negative when scrolling up, so scrolling back
        // lowers the offset.
        this.scrollOffset += dy;
        updateDividerAlpha();
    }

    // Fades the divider in over the first 120 px of scrolling.
    private void updateDividerAlpha() {
        android.view.View view = this.divider;
        float f = this.scrollOffset;
        // For example, an offset of 60 gives alpha 0.5, and any offset of 120 or more gives 1.
        view.setAlpha(f < 120.0f ? f / 120 : 1.0f);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}

/*
 * Lays out a horizontal RecyclerView carousel so that a fraction of one more item shows at the
 * edge. measureChildWithMargins works out one shared item width by measuring a child, then stores
 * it with the parent size and reuses it until that size changes. Each child then gets inner
 * margins of half the spacing and a height inset by padding. After every completed layout the
 * optional listener is notified.
 */
package com.my.target;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.ViewLayoutUtils;

/**
 * Layout manager for horizontal scrolled RecyclerView
 */
class CarouselLayoutManager extends LinearLayoutManager {

    /**
     * Vertical inset of 4 dp, taken off above and below each child.
     */
    private final int padding;
    private int itemWidth;
    private int itemSpacing;
    /**
     * Parent sizes recorded when itemWidth was last computed; a change in either forces a new
     * computation.
     */
    private int cachedHeight;
    private int cachedWidth;
    private int lastHeight;

    private LayoutListener listener;

    CarouselLayoutManager(Context context) {
        // 0 = horizontal orientation
        super(context, 0, false);
        padding = ViewLayoutUtils.getScaler(context).dp(4);
    }

    public void setItemSpacing(int itemSpacing) {
        this.itemSpacing = itemSpacing;
    }

    public void setLayoutListener(LayoutListener listener) {
        this.listener = listener;
    }

    public boolean isChildVisible(View of) {
        final int start = findFirstVisibleItemPosition();
        final int pos = getPosition(of);
        final int end = findLastVisibleItemPosition();
        return start <= pos && pos <= end;
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State recycler) {
        super.onLayoutCompleted(recycler);
        LayoutListener l = this.listener;
        if (l != null) {
            l.onLayoutChanged();
        }
    }

    @Override
    public void measureChildWithMargins(View child, int parentWidthUsed, int parentHeightUsed) {
        final int height = getHeight();
        final int width = getWidth();

        if (height != lastHeight || width != cachedWidth || itemWidth <= 0 || cachedHeight <= 0) {
            int hSpec = View.MeasureSpec.makeMeasureSpec(getWidth(), View.MeasureSpec.AT_MOST);
            int vSpec = View.MeasureSpec.makeMeasureSpec(getHeight(), View.MeasureSpec.AT_MOST);
            child.measure(hSpec, vSpec);
            // How many children at their natural width fit across the parent.
            final float dimenAdjust = ((float) getWidth() / child.getMeasuredWidth());

            // Parent width 1000 and child width 300 give a ratio of 3.33, so 1000 / 3.5 = 285 and
            // three and a half items show; a ratio of 1 or less gives 666, so one and a half show.
            itemWidth = dimenAdjust > 1
                    ? (int) ((float) width / (Math.floor(dimenAdjust) + .5))
                    : (int) (width / 1.5f);

            cachedHeight = height;
            cachedWidth = width;
            lastHeight = height;
        }

        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
        // The first attached child gets no left margin and the last adapter item gets no right
        // margin, so the ends stay flush. Neighbours each add half the spacing, making itemSpacing
        // between them.
        if (child != this.getChildAt(0)) {
            layoutParams.leftMargin = ViewLayoutUtils.toPx(itemSpacing / 2, child.getContext());
        }
        if (getPosition(child) != getItemCount() - 1) {
            layoutParams.rightMargin = ViewLayoutUtils.toPx(itemSpacing / 2, child.getContext());
        }

        // Width is the cached itemWidth; height is the parent height minus padding on both sides.
        int childWidthSpec = RecyclerView.LayoutManager.getChildMeasureSpec(width, getWidthMode(), 0, itemWidth, canScrollHorizontally());
        int childHeightSpec = RecyclerView.LayoutManager.getChildMeasureSpec(height, getHeightMode(), padding, height - padding * 2, canScrollVertically());
        child.measure(childWidthSpec, childHeightSpec);
    }

    public interface LayoutListener {
        void onLayoutChanged();
    }
}

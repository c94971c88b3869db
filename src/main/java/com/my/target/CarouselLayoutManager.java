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

    private final int padding;
    private int itemWidth;
    private int itemSpacing;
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
        final int start = R1();
        final int pos = d0(of);
        final int end = W1();
        return start <= pos && pos <= end;
    }

    @Override
    public void U0(RecyclerView.o recycler) {
        super.U0(recycler);
        LayoutListener l = this.listener;
        if (l != null) {
            l.onLayoutChanged();
        }
    }

    @Override
    public void w0(View child, int parentWidthUsed, int parentHeightUsed) {
        final int height = S();
        final int width = k0();

        // Recomputed only when the size changes or nothing is cached yet. A zero itemWidth forces
        // another pass.
        if (height != lastHeight || width != cachedWidth || itemWidth <= 0 || cachedHeight <= 0) {
            int hSpec = View.MeasureSpec.makeMeasureSpec(k0(), View.MeasureSpec.AT_MOST);
            int vSpec = View.MeasureSpec.makeMeasureSpec(S(), View.MeasureSpec.AT_MOST);
            child.measure(hSpec, vSpec);
            final float dimenAdjust = ((float) k0() / child.getMeasuredWidth());

            // Fits whole items plus half of one. For example, width 1000 and a child 300 wide give
            // a ratio of 3.33, so itemWidth is 1000 / 3.5 = 285. A child as wide as the view gives
            // 1000 / 1.5 = 666.
            itemWidth = dimenAdjust > 1
                    ? (int) ((float) width / (Math.floor(dimenAdjust) + .5))
                    : (int) (width / 1.5f);

            cachedHeight = height;
            cachedWidth = width;
            lastHeight = height;
        }

        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.t) child.getLayoutParams();
        if (child != this.E(0)) {
            // Half the spacing on each side leaves itemSpacing between neighbours. Integer
            // division drops one from an odd value.
            layoutParams.leftMargin = ViewLayoutUtils.toPx(itemSpacing / 2, child.getContext());
        }
        if (child != this.E(this.F())) {
            layoutParams.rightMargin = ViewLayoutUtils.toPx(itemSpacing / 2, child.getContext());
        }

        int childWidthSpec = RecyclerView.k.G(width, l0(), 0, itemWidth, f());
        // Height leaves the padding free above and below.
        int childHeightSpec = RecyclerView.k.G(height, T(), padding, height - padding * 2, q());
        child.measure(childWidthSpec, childHeightSpec);
    }

    public interface LayoutListener {
        void onLayoutChanged();
    }
}

/*
 * Gives every RecyclerView item an equal share of the space along the layout orientation, and
 * turns scrolling off on both axes. Each generateLayoutParams variant lets LinearLayoutManager
 * build the params first. applySpread then overwrites the width or height.
 */
package com.vk.superapp.browser.internal.ui.menu.action;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.math.MathKt;

public final class DefaultWidthSpreaderLayoutManager extends LinearLayoutManager {

    public DefaultWidthSpreaderLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    // Splits the space left inside the padding evenly along the layout orientation.
    private final RecyclerView.LayoutParams applySpread(RecyclerView.LayoutParams lp) {
        // Example: a width of 1000 with 20 padding on each side and 7 items gives 960 / 7 =
        // 137.14, which rounds to 137 per item. The size across the orientation is left as
        // generated.
        if (getOrientation() == RecyclerView.HORIZONTAL) {
            lp.width = MathKt.roundToInt((double) (getWidth() - getPaddingRight() - getPaddingLeft()) / getItemCount());
        } else if (getOrientation() == RecyclerView.VERTICAL) {
            lp.height = MathKt.roundToInt((double) (getHeight() - getPaddingTop() - getPaddingBottom()) / getItemCount());
        }
        return lp;
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
        RecyclerView.LayoutParams layoutParams = super.generateLayoutParams(c, attrs);
        return applySpread(layoutParams);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        RecyclerView.LayoutParams layoutParams = super.generateLayoutParams(lp);
        return applySpread(layoutParams);
    }

    /**
     * Items are sized to fill the available space rather than overflow it, so neither axis
     * scrolls.
     */
    @Override
    public boolean canScrollHorizontally() {
        return false;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        RecyclerView.LayoutParams layoutParams = super.generateDefaultLayoutParams();
        return applySpread(layoutParams);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}

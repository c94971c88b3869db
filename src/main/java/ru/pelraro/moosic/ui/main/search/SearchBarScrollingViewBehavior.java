package ru.pelraro.moosic.ui.main.search;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.AppBarLayout;

public final class SearchBarScrollingViewBehavior extends AppBarLayout.ScrollingViewBehavior {
    /**
     * This two-argument constructor lets the behavior be inflated when it is named in a layout
     * file.
     */
    public SearchBarScrollingViewBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Returns true unconditionally, so the search bar header always overlaps the scrolling list,
     * whatever the base class would decide.
     */
    @Override
    protected boolean shouldHeaderOverlapScrollingChild() {
        return true;
    }
}

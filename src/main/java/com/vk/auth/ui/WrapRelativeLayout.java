/*
 * RelativeLayout whose suggested minimum size comes only from its own minimum width and height.
 * The base View takes the larger of that and the background drawable's minimum, so here the
 * background cannot make the layout grow.
 */
package com.vk.auth.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WrapRelativeLayout extends RelativeLayout {

    public WrapRelativeLayout(Context context, AttributeSet attributeSet) {
        // Mask 4 makes the bridge use 0 for defStyleAttr while keeping attributeSet.
        this(context, attributeSet, 0, 4, null);
    }

    public WrapRelativeLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public WrapRelativeLayout(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    @Override // android.view.View
    protected int getSuggestedMinimumHeight() {
        return getMinimumHeight();
    }

    @Override // android.view.View
    protected int getSuggestedMinimumWidth() {
        return getMinimumWidth();
    }
}

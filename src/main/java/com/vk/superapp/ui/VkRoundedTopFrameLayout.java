/*
 * Frame layout that draws a corner path over its normal content. A CornerPathPainter gets
 * providers that read this view's live width and height, and it takes the set of edges through
 * setSides. It draws after each super.draw, and it rebuilds its paths whenever the view's size
 * changes.
 */
package com.vk.superapp.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.Set;

import unnamed.CornerPathPainter;
import kotlin.jvm.internal.Intrinsics;

public final class VkRoundedTopFrameLayout extends FrameLayout {
    private final CornerPathPainter cornerClipper;

    public VkRoundedTopFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        this.cornerClipper = new CornerPathPainter(new ViewWidthProvider(this), new ViewHeightProvider(this));
    }

    public final Set<CornerPathPainter.Edge> getSides() {
        return this.cornerClipper.getSides();
    }

    public final void setSides(Set<? extends CornerPathPainter.Edge> value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.cornerClipper.setSides(value);
    }

    @Override // android.view.View
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // Drawing after super.draw places the painter's output above the background and all
        // children.
        this.cornerClipper.draw(canvas);
    }

    @Override // android.view.View
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Paths are recomputed from the new size, so an edge drawn at the old width or height does
        // not persist.
        this.cornerClipper.updatePaths(w, h, oldw, oldh);
    }
}

package com.vk.superapp.ui.shimmer;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.ShimmerParams;

/**
 * Stand-in of the VK SDK's shimmer placeholder frame, which the tree lacks: a shown, running shimmer draws the
 * parameters' highlight colour, with their corner radius, over the placeholders it holds.
 */
public class ShimmerFrameLayout extends FrameLayout {
    private ShimmerParams params = new ShimmerParams.Builder().build();
    private boolean shown = true;
    private boolean running;

    public ShimmerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setParams(ShimmerParams params) {
        this.params = params;
        running = params.isAnimated();
        update();
    }

    public void showShimmer() {
        shown = true;
        update();
    }

    public void hideShimmer() {
        shown = false;
        update();
    }

    public void startShimmer(boolean force) {
        running = true;
        update();
    }

    public void stopShimmer() {
        running = false;
        update();
    }

    private void update() {
        GradientDrawable foreground = new GradientDrawable();
        foreground.setCornerRadius(params.getCornerRadius());
        foreground.setColor(params.getForegroundColor());
        setForeground(shown && running ? foreground : null);
    }
}

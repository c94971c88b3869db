/*
 * A Drawable base class that paints a blurred copy of another view, clipped to a rounded
 * rectangle, as the background of the view it is attached to. attachTo installs it as the root
 * view's background and stores both views. onBoundsChange records the size, rebuilds the clip path
 * and then calls updateRenderSize so a subclass can resize its render target. draw hands off to
 * drawBlur only once the drawable is attached and has a non-zero size. Subclasses read the colors,
 * blur radius, clip path and location buffer through the getters.
 */
package ru.pelraro.moosic.ui.base.blur;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public abstract class AbsBlurDrawable extends Drawable {
    /**
     * Read only in onBoundsChange, so a new radius reaches the clip path at the next bounds
     * change, not at once.
     */
    private float cornerRadius;
    private int overlayColor = Color.parseColor("#1AFFFFFF");
    private int tintColor = Color.parseColor("#1A529EF4");
    private float blurRadius = 75f;
    private final RectF boundsRect = new RectF();
    private Path clipPath = new Path();

    public final View getRootView() {
        View view = rootView;
        if (view != null) return view;
        // Throws Kotlin's uninitialized-property exception when attachTo has not run yet.
        Intrinsics.throwUninitializedPropertyAccessException("rootView");
        return null;
    }

    public final View getViewToBlur() {
        View view = viewToBlur;
        if (view != null) return view;
        Intrinsics.throwUninitializedPropertyAccessException("viewToBlur");
        return null;
    }

    /**
     * Returns the field's own array, which drawBlur implementations refill with
     * getLocationOnScreen on every draw.
     */
    public final int[] getLocation() {
        return location;
    }

    private final int[] location = new int[2];

    private View viewToBlur;
    private View rootView;
    private boolean attached;

    private int width;
    private int height;

    public final int getWidth() {
        return width;
    }

    public final int getHeight() {
        return height;
    }

    public final float getBlurRadius() {
        return blurRadius;
    }

    public final int getOverlayColor() {
        return overlayColor;
    }

    public final int getTintColor() {
        return tintColor;
    }

    public final Path getClipPath() {
        return clipPath;
    }

    public final void setOverlayColor(int overlayColor) {
        this.overlayColor = overlayColor;
    }

    public final void setTintColor(int tintColor) {
        this.tintColor = tintColor;
    }

    public final void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public final void setBlurRadius(float blurRadius) {
        this.blurRadius = blurRadius;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        if (bounds == null) return;
        width = bounds.width();
        height = bounds.height();

        // The rectangle starts at 0,0 and takes only the size of the bounds, so the clip path is
        // in the drawable's own coordinates.
        boundsRect.set(0, 0, bounds.right - bounds.left, bounds.bottom - bounds.top);
        clipPath.reset();
        clipPath.addRoundRect(boundsRect, cornerRadius, cornerRadius, Path.Direction.CW);
        // Runs after width, height and the clip path are updated, so the subclass sizes its target
        // from the new values.
        updateRenderSize();
    }

    /** Called after the bounds have changed so the subclass can resize its render target. */
    public abstract void updateRenderSize();
    public abstract void drawBlur(Canvas canvas);

    @Override
    public void draw(Canvas canvas) {
        // Nothing to draw until a view is attached and the bounds are non-empty.
        if (!attached) return;
        if (width == 0 || height == 0) return;
        drawBlur(canvas);
    }

    @Override
    public void setAlpha(int alpha) { }

    @Override
    public void setColorFilter(ColorFilter colorFilter) { }

    @Override
    public int getOpacity() {
        // Translucent, because the clipped-off corners are left unpainted.
        return PixelFormat.TRANSLUCENT;
    }

    public final void attachTo(View rootView, View viewToBlur) {
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        Intrinsics.checkNotNullParameter(viewToBlur, "viewToBlur");
        // The drawable becomes the root view's background. attached is set last, so draw only
        // reaches drawBlur after both views are stored.
        rootView.setBackground(this);
        this.viewToBlur = viewToBlur;
        this.rootView = rootView;
        this.attached = true;
    }

}

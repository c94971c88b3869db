/*
 * Base for drawables that paint in their own local coordinates: draw shifts the canvas to the
 * top-left corner of the bounds and passes the size to the subclass's drawContent, restoring the
 * canvas afterwards. Tint list and tint mode are combined into one PorterDuff filter, which is
 * rebuilt whenever the state changes. Subclasses read that filter through effectiveColorFilter.
 * The constant state hands back this same instance, not a copy.
 */
package ru.pelraro.moosic.ui.widgets.ratingbar;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

abstract class BaseDrawable extends Drawable {
    private ColorFilter colorFilter;
    private DrawableConstantState constantState = new DrawableConstantState();
    int alpha = 255;
    private PorterDuffColorFilter tintFilter;
    private PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;
    private ColorStateList tintList;

    /**
     * Rebuilds tintFilter from the tint color for the current state, and the result tells callers
     * whether to redraw. With no tint list or no mode the filter is dropped, and true is returned
     * only if one existed before, so clearing an already empty tint causes no invalidation. With a
     * tint list the result is always true, even when the color is unchanged.
     */
    private boolean updateTintFilter() {
        ColorStateList colorStateList = this.tintList;
        if (colorStateList == null || this.tintMode == null) {
            boolean hadTint = this.tintFilter != null;
            this.tintFilter = null;
            return hadTint;
        }
        this.tintFilter = new PorterDuffColorFilter(colorStateList.getColorForState(getState(), 0), this.tintMode);
        return true;
    }

    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // An empty bounds rect draws nothing, so drawContent is never given a zero width or
        // height.
        if (bounds.width() != 0 && bounds.height() != 0) {
            // save/restoreToCount undo both this translation and any scaling the subclass adds,
            // leaving the caller's canvas as it was.
            int count = canvas.save();
            canvas.translate((float) bounds.left, (float) bounds.top);
            drawContent(canvas, bounds.width(), bounds.height());
            canvas.restoreToCount(count);
        }
    }

    /**
     * Draws inside (0,0)-(i,i2), where i is the bounds width and i2 the bounds height; the canvas
     * origin is already at the bounds corner.
     */
    protected abstract void drawContent(Canvas canvas, int i, int i2);

    @Override // android.graphics.drawable.Drawable
    public int getAlpha() {
        return this.alpha;
    }

    @Override // android.graphics.drawable.Drawable
    public ColorFilter getColorFilter() {
        return this.colorFilter;
    }

    @Override // android.graphics.drawable.Drawable
    public Drawable.ConstantState getConstantState() {
        return this.constantState;
    }

    public int getOpacity() {
        // PixelFormat.TRANSLUCENT
        return -3;
    }

    /**
     * Only a tint list whose color varies by state makes the drawable stateful.
     */
    public boolean isStateful() {
        return this.tintList != null && this.tintList.isStateful();
    }

    protected boolean onStateChange(int[] state) {
        return updateTintFilter();
    }

    protected ColorFilter effectiveColorFilter() {
        // A filter from setColorFilter takes priority, and the tint filter applies only when none
        // is set.
        return this.colorFilter == null ? this.tintFilter : this.colorFilter;
    }

    public void setAlpha(int alpha2) {
        // Skips invalidation when alpha is unchanged; the field is package-visible so subclasses
        // read it directly while drawing.
        if (this.alpha != alpha2) {
            this.alpha = alpha2;
            invalidateSelf();
        }
    }

    public void setColorFilter(ColorFilter cf) {
        this.colorFilter = cf;
        invalidateSelf();
    }

    public void setTint(int tintColor) {
        // A single color becomes a list with no states, so isStateful stays false.
        setTintList(ColorStateList.valueOf(tintColor));
    }

    public void setTintList(ColorStateList tint) {
        this.tintList = tint;
        if (updateTintFilter()) {
            invalidateSelf();
        }
    }

    public void setTintMode(PorterDuff.Mode tintMode2) {
        this.tintMode = tintMode2;
        if (updateTintFilter()) {
            invalidateSelf();
        }
    }

    private class DrawableConstantState extends Drawable.ConstantState {
        private DrawableConstantState() {
        }

        public Drawable newDrawable() {
            // Every drawable made from this constant state is this same object, sharing its
            // bounds, alpha and tint.
            return BaseDrawable.this;
        }

        @Override // android.graphics.drawable.Drawable.ConstantState
        public int getChangingConfigurations() {
            return 0;
        }
    }
}

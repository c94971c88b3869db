/*
 * Draws two child drawables blended by a progress value: the base at weight 1 − progress and the
 * overlay at weight progress, both scaled by this drawable's own alpha. Setting either child
 * copies the current bounds onto it, and setBounds passes new bounds to both, so the two children
 * fill the same rectangle. The setters redraw only when the value actually changes.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import java.util.Objects;

public final class CrossfadeDrawable extends Drawable {
    private float alpha = (float) 1;
    private Drawable base;
    private Drawable overlay;
    private float progress;

    /**
     * Skips null children and zero or negative weights. The child's alpha is reset to 255 after
     * drawing because the child keeps its alpha between frames. Example: a weight of 0.5 gives
     * setAlpha(127).
     */
    private final void drawWithAlpha(Canvas canvas, Drawable drawable, float alpha) {
        if (drawable != null && !(alpha <= ((float) 0))) {
            drawable.setAlpha((int) (((float) 255) * alpha));
            drawable.draw(canvas);
            drawable.setAlpha(255);
        }
    }

    public final Drawable getOverlay() {
        return this.overlay;
    }

    public final float getProgress() {
        return this.progress;
    }

    @Override
    public void draw(Canvas canvas) {
        // With progress 0.25 and full alpha, the base draws at 0.75 and the overlay at 0.25.
        // Progress is not clamped, so a value above 1 makes the base weight negative, and
        // drawWithAlpha then skips the base.
        drawWithAlpha(canvas, this.base, this.alpha * ((float) 1 - this.progress));
        drawWithAlpha(canvas, this.overlay, this.alpha * this.progress);
    }

    @Override
    public int getAlpha() {
        return (int) (((float) 255) * this.alpha);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

    public final void setBase(Drawable drawable) {
        if (!Objects.equals(this.base, drawable)) {
            this.base = drawable;
            if (drawable != null) {
                drawable.setBounds(getBounds());
            }
            invalidateSelf();
        }
    }

    public final Drawable getBase() {
        return this.base;
    }

    @Override
    public void setAlpha(int alpha) {
        // Stores alpha as a fraction, so 255 becomes 1.0 and 128 about 0.502; getAlpha converts it
        // back by truncation.
        this.alpha = ((float) alpha) / ((float) 255);
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        Drawable drawable = this.base;
        if (drawable != null) {
            drawable.setBounds(left, top, right, bottom);
        }
        drawable = this.overlay;
        if (drawable != null) {
            drawable.setBounds(left, top, right, bottom);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    public final void setProgress(float progress) {
        if (this.progress != progress) {
            this.progress = progress;
            invalidateSelf();
        }
    }

    public final void setOverlay(Drawable drawable) {
        if (!Objects.equals(this.overlay, drawable)) {
            this.overlay = drawable;
            if (drawable != null) {
                drawable.setBounds(getBounds());
            }
            invalidateSelf();
        }
    }
}

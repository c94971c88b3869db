/*
 * Forwards each drawing call to one inner drawable, so a subclass overrides only the calls it
 * changes and inherits the rest.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A drawable that draws another one (SizedDrawable, CircleDrawable, RoundedCornerDrawable): drawing,
 * bounds, size, alpha, colour filter and opacity are the wrapped drawable's.
 */
public class WrapperDrawable extends Drawable {
    protected final Drawable wrapped;

    public WrapperDrawable(Drawable wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public void draw(Canvas canvas) {
        this.wrapped.draw(canvas);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        // The inner drawable gets its bounds only through this call, so a subclass overriding
        // onBoundsChange must still pass them on or the inner drawable keeps drawing at its old
        // rect.
        this.wrapped.setBounds(bounds);
    }

    @Override
    public int getIntrinsicWidth() {
        // Size reports pass through, so a layout sizes the wrapper as it would the inner drawable.
        return this.wrapped.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return this.wrapped.getIntrinsicHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        this.wrapped.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.wrapped.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return this.wrapped.getOpacity();
    }
}

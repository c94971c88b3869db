/*
 * Wraps a drawable so it reports fixed intrinsic dimensions and draws it inside a rectangle that
 * BitmapUtils computes once, at construction, from the source and target sizes.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class SizedDrawable extends WrapperDrawable {
    protected final Rect bounds;
    private final int height;
    private final int width;

    public SizedDrawable(Drawable drawable, int width, int height) {
        super(drawable);
        this.width = width;
        this.height = height;
        Rect drawableBounds = drawable.getBounds();
        int srcWidth = drawableBounds.width();
        // An empty bounds width, as on a drawable never given bounds, falls back to the intrinsic
        // width; height does the same.
        if (srcWidth <= 0) {
            srcWidth = drawable.getIntrinsicWidth();
        }
        int srcHeight = drawableBounds.height();
        this.bounds = BitmapUtils.computeCenterCropRect(srcWidth, srcHeight <= 0 ? drawable.getIntrinsicHeight() : srcHeight, width, height);
    }

    @Override
    public void draw(Canvas canvas) {
        // Bounds are reset before every draw, so changes made elsewhere to the wrapped drawable's
        // bounds do not persist into drawing.
        this.wrapped.setBounds(this.bounds);
        this.wrapped.draw(canvas);
    }

    @Override
    public int getIntrinsicWidth() {
        return this.width;
    }

    @Override
    public int getIntrinsicHeight() {
        return this.height;
    }
}

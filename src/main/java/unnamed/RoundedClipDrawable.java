/*
 * Draws a wrapped drawable clipped to a path that subclasses fill in. The rounded-rect subclass
 * rebuilds that path from the current bounds on each setBounds call, so the clip follows the
 * drawable's size and the rounding stays at the given corner radii.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public abstract class RoundedClipDrawable extends WrapperDrawable {

    protected final Path path = new Path();

    public RoundedClipDrawable(Drawable drawable) {

        super(drawable);
    }

    @Override
    public void draw(Canvas canvas) {

        // The save/restore pair limits the clip to this draw, so it does not carry over into later
        // drawing on the same canvas.
        canvas.save();
        canvas.clipPath(this.path);
        this.wrapped.draw(canvas);
        canvas.restore();
    }

    public static class RoundedRectDrawable extends RoundedClipDrawable {

        private final float radiusX;
        private final float radiusY;

        public RoundedRectDrawable(Drawable drawable, float rx, float ry) {

            super(drawable);
            this.radiusX = rx;
            this.radiusY = ry;
        }

        @Override
        public void setBounds(int i, int i2, int i3, int i4) {

            // The super call comes first so that getBounds below already returns the new
            // rectangle.
            super.setBounds(i, i2, i3, i4);
            // addRoundRect appends to the path, so without this reset the outlines from earlier
            // bounds would pile up in the clip.
            this.path.reset();
            this.path.addRoundRect(new RectF(getBounds()), this.radiusX, this.radiusY, Path.Direction.CCW);
        }

        @Override
        public void setBounds(Rect rect) {

            super.setBounds(rect);
            this.path.reset();
            this.path.addRoundRect(new RectF(getBounds()), this.radiusX, this.radiusY, Path.Direction.CCW);
        }
    }
}

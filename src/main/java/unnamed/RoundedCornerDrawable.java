/*
 * Wraps another drawable and clips its drawing to a rounded rectangle. The rectangle is rebuilt
 * from the bounds each time they change.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Draws the wrapped drawable with its corners rounded to the given radius in pixels
 * (ImageRequestBuilder.roundedCorners, addRoundedCornersDefault).
 */
public class RoundedCornerDrawable extends WrapperDrawable {
    private final Path path = new Path();
    private final float radius;

    public RoundedCornerDrawable(Drawable drawable, int radius) {
        super(drawable);
        this.radius = radius;
        // The wrapper takes the wrapped drawable's bounds, so the clip path matches its size from
        // the start.
        setBounds(drawable.getBounds());
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // The path is reset first, otherwise each bounds change would add another rectangle to the
        // old ones.
        this.path.reset();
        this.path.addRoundRect(new RectF(bounds), this.radius, this.radius, Path.Direction.CCW);
    }

    @Override
    public void draw(Canvas canvas) {
        // save and restore keep the clip from affecting whatever the canvas draws afterwards.
        canvas.save();
        canvas.clipPath(this.path);
        this.wrapped.draw(canvas);
        canvas.restore();
    }
}

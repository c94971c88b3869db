package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Shows only the part clip of the wrapped drawable (in its intrinsic size), scaled to its own bounds;
 * BitmapUtils.toSquareDrawable cuts a centered square with it.
 */
public class ClippedDrawable extends WrapperDrawable {
    private final Rect clip;

    public ClippedDrawable(Drawable drawable, Rect clip) {
        super(drawable);
        this.clip = clip;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        this.wrapped.setBounds(0, 0, this.wrapped.getIntrinsicWidth(), this.wrapped.getIntrinsicHeight());
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        canvas.save();
        canvas.clipRect(bounds);
        canvas.translate(bounds.left, bounds.top);
        canvas.scale(bounds.width() / (float) this.clip.width(), bounds.height() / (float) this.clip.height());
        canvas.translate(-this.clip.left, -this.clip.top);
        this.wrapped.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getIntrinsicWidth() {
        return this.clip.width();
    }

    @Override
    public int getIntrinsicHeight() {
        return this.clip.height();
    }
}

/*
 * Drawable that fills its bounds with one color, as a plain or rounded rectangle. The color and
 * the drawable alpha are stored apart and merged lazily: setters set colorDirty and invalidate,
 * and draw folds them into the paint once. It always reports itself as translucent.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class RoundedRectDrawable extends Drawable {
    private final Paint paint = new Paint();
    private final RectF rect = new RectF();

    private float radius;
    private int color;
    private int alpha;
    /**
     * Starts true so the first draw computes the paint color.
     */
    private boolean colorDirty = true;

    public RoundedRectDrawable() {
        paint.setAntiAlias(true);
        paint.setDither(true);

        setColor(Color.BLACK);
        setAlpha(255);
        setRadius(0);
    }

    /**
     * The int radius is stored as a float for drawRoundRect.
     */
    public RoundedRectDrawable(int color, int radius) {
        this();

        setColor(color);
        setRadius(radius);
    }

    @Override
    public void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");

        rect.set(getBounds());

        // Empty or inverted bounds draw nothing, and a dirty color stays pending until a real
        // draw.
        if (rect.right <= rect.left || rect.bottom <= rect.top) return;

        if (colorDirty) {
            // The drawable alpha scales the color's own alpha: color alpha 200 with alpha 128
            // gives 200 * 128 / 255 = 100.4, cut to 100.
            int newAlpha = (int) (Color.alpha(color) * (alpha / 255f));
            int newColor =
                    Color.argb(newAlpha,
                            Color.red(color),
                            Color.green(color),
                            Color.blue(color));

            paint.setColor(newColor);
            colorDirty = false;
        }

        // A zero radius takes the cheaper plain rectangle path.
        if (radius == 0) {
            canvas.drawRect(rect, paint);
        } else {
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public final void setRadius(int newRadius) {
        radius = newRadius;
        invalidateSelf();
    }

    public final void setColor(int newColor) {
        color = newColor;
        colorDirty = true;
        invalidateSelf();
    }

    @Override
    public void setAlpha(int newAlpha) {
        alpha = newAlpha;
        colorDirty = true;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }
}

/*
 * Draws a wrapped drawable, then draws a themed rounded-rectangle outline over it. The constructor
 * fixes the stroke width and corner radius from ShortcutDialog and the color from the theme.
 * setBounds must run before draw, because it sizes the wrapped drawable and computes the inset
 * rectangle that draw strokes. Alpha and color filter change only the border paint, never the
 * wrapped drawable.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class RoundedBorderDrawable extends Drawable {
    private final Paint paint;
    private final RectF bounds;
    final Drawable wrappedDrawable;
    private final float halfStrokeWidth;
    private final float cornerRadius;

    RoundedBorderDrawable(Drawable wrappedDrawable) {
        this.halfStrokeWidth = ShortcutDialog.strokeWidth() / 2;
        this.cornerRadius = ShortcutDialog.cornerRadius();
        this.wrappedDrawable = wrappedDrawable;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths the curved corners.
        Paint paint = new Paint(1);
        paint.setColor(ThemeTints.getColor(ThemeIds.themeAttrB));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ShortcutDialog.strokeWidth());
        this.paint = paint;
        this.bounds = new RectF();
    }

    @Override // android.graphics.drawable.Drawable
    public void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // The wrapped content is drawn first so the border paints over its edges.
        this.wrappedDrawable.draw(canvas);
        canvas.drawRoundRect(this.bounds, this.cornerRadius, this.cornerRadius, this.paint);
    }

    @Override // android.graphics.drawable.Drawable
    public void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
    }

    @Override // android.graphics.drawable.Drawable
    public void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }

    @Override // android.graphics.drawable.Drawable
    public int getOpacity() {
        return -1;
    }

    @Override // android.graphics.drawable.Drawable
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        // The wrapped drawable gets the full bounds, and only the border rectangle is inset. For
        // example, a stroke of 4 on bounds 0,0,100,100 gives a border rectangle of 2,2,98,98.
        this.wrappedDrawable.setBounds(left, top, right, bottom);
        // Inset by half the stroke so the border is drawn fully inside the bounds
        this.bounds.set(((float) left) + this.halfStrokeWidth, ((float) top) + this.halfStrokeWidth, ((float) right) - this.halfStrokeWidth, ((float) bottom) - this.halfStrokeWidth);
    }
}

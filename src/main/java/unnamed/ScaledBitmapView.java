/*
 * Draws a bitmap inset by a fixed padding and acts as a pressable button. setBitmap records the
 * drawn size, optionally rescaled for screen density, and sets the measured size to that size plus
 * padding on both sides. onMeasure then keeps that stored size instead of using the parent's
 * specs. Touch handling tints the bitmap while it is pressed and performs a click when the finger
 * lifts inside the view.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

// The bitmap can be scaled according to the current density.
// This view also draws a padding of 10 dp around the picture area.
public class ScaledBitmapView extends View {
    private final Paint paint = new Paint();
    private final float scale;
    private final int padding;
    private final Rect bitmapRect;
    /**
     * Multiplies each color channel by 0xcc, which darkens the bitmap while it is pressed.
     */
    private final ColorFilter pressedFilter;
    private Bitmap bitmap;
    private int bitmapWidth;
    private int bitmapHeight;

    public ScaledBitmapView(Context context) {
        super(context);
        paint.setFilterBitmap(true);
        scale = ViewLayoutUtils.getDensity();
        padding = ViewLayoutUtils.dpToPx(10, context);
        bitmapRect = new Rect();
        pressedFilter = new LightingColorFilter(0xFFcccccc, 1);
    }

    public int getPadding() {
        return padding;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (bitmap != null) {
            bitmapRect.left = padding;
            bitmapRect.top = padding;
            // The destination is the stored size offset by padding. For example, a 100 by 50 size
            // with 20 px padding is drawn at (20,20)-(120,70), stretching the bitmap to fit.
            bitmapRect.right = bitmapWidth + padding;
            bitmapRect.bottom = bitmapHeight + padding;
            canvas.drawBitmap(bitmap, null, bitmapRect, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the specs and keeps the size stored by setBitmap, which is 0 by 0 before
        // setBitmap is first called.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                paint.setColorFilter(pressedFilter);
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                paint.setColorFilter(null);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // The hit test covers the whole measured area, padding included, not just the
                // bitmap.
                boolean isInBitmap = event.getX() >= 0 && event.getX() <= getMeasuredWidth() && event.getY() >= 0 && event.getY() <= getMeasuredHeight();
                if (isInBitmap) {
                    performClick();
                }
                // The tint is cleared whether or not a click fired.
                paint.setColorFilter(null);
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    // scaling defines that the bitmap will be at the pictures density (dpi)
    public void setBitmap(Bitmap bitmap, boolean scaling) {
        this.bitmap = bitmap;
        if (bitmap != null) {
            if (!scaling) {
                bitmapWidth = bitmap.getWidth();
                bitmapHeight = this.bitmap.getHeight();
            } else {
                // With scaling on, the bitmap is treated as drawn for density 2 on any screen
                // denser than 1, and for density 1 otherwise, then multiplied by the screen
                // density. For example, a 300 px wide bitmap on a 3.0 screen becomes 300 / 2 * 3 =
                // 450 px.
                float tempScale = (scale > 1.0f) ? 2.0f : 1.0f;
                bitmapHeight = (int) ((bitmap.getHeight() / tempScale) * scale);
                bitmapWidth = (int) ((this.bitmap.getWidth() / tempScale) * scale);
            }
        } else {
            // A null bitmap leaves only the padding as the view's size.
            bitmapHeight = 0;
            bitmapWidth = 0;
        }
        // This stored size is what onMeasure reports back after requestLayout. For example, a 450
        // px bitmap width with 30 px padding measures 510 px wide.
        setMeasuredDimension(bitmapWidth + padding * 2, bitmapHeight + padding * 2);
        requestLayout();
    }

}

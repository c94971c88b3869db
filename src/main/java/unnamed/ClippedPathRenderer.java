/*
 * Base renderer that fills a path area with a color, or draws a drawable clipped to a path. When
 * the API level is at least 18, canvas clipping is used. On lower levels a color fill falls back
 * to drawing the path with the shared paint, while a drawable fill throws.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

public abstract class ClippedPathRenderer extends BaseRenderer {
    public ClippedPathRenderer(AnimatorScaleHolder animatorScaleHolder,
            ZoomState zoomState) {
        super(animatorScaleHolder, zoomState);
    }

    /**
     * Clipping is used only when ChartUtils reports SDK 18 or higher; both methods below branch on
     * this.
     */
    private boolean isClipPathSupported() {
        return ChartUtils.getSdkInt() >= 18;
    }

    protected void fillPath(Canvas canvas, Path path, int fillColor,
            int color) {
        // The color parameter supplies the alpha byte, and fillColor supplies the RGB. Example:
        // fillColor 0xFF3366 with color 128 gives 0x80FF3366.
        int i = (color << 24) | (fillColor & 0xffffff);
        if (isClipPathSupported()) {
            // save and restoreToCount bracket the clip, so it does not carry over to later drawing
            // on this canvas.
            int checkedRestoreCount = canvas.save();
            canvas.clipPath(path);
            canvas.drawColor(i);
            canvas.restoreToCount(checkedRestoreCount);
            return;
        }
        // The shared paint's style and color are saved and restored, so other drawing with this
        // paint sees its original settings.
        Paint.Style prevStyle = this.paint.getStyle();
        int prevColor = this.paint.getColor();
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(i);
        canvas.drawPath(path, this.paint);
        this.paint.setColor(prevColor);
        this.paint.setStyle(prevStyle);
    }

    protected void drawClippedDrawable(Canvas canvas, Path path, Drawable drawable) {
        if (isClipPathSupported()) {
            int checkedRestoreCount = canvas.save();
            canvas.clipPath(path);
            // The drawable is stretched over the content area reported by zoomState, and the clip
            // limits it to the path.
            drawable.setBounds((int) this.zoomState.getLeftEdge(), (int) this.zoomState.getTopEdge(), (int) this.zoomState.getContentRight(),
                    (int) this.zoomState.getContentBottom());
            drawable.draw(canvas);
            canvas.restoreToCount(checkedRestoreCount);
            return;
        }
        throw new RuntimeException("Fill-drawables not (yet) supported below API level 18, " + "this code was run on API level " + ChartUtils.getSdkInt() + ".");
    }
}

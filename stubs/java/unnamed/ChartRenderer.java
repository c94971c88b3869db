// Replacement for a class of the embedded chart library (MPAndroidChart-like, not served here), written from its
// callers in the tree. Base of the axis renderers: the view port, the transform, the axis and the paints they draw with.
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

public abstract class ChartRenderer {
    protected final ZoomState viewPortHandler;
    protected final ChartTransformer transformer;
    protected final AxisBase axis;
    protected final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint gridPaint = new Paint();
    protected final Paint axisLinePaint = new Paint();
    protected final Paint bandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** The band paint under the name the limit-line renderer uses. */
    protected final Paint limitPaint = bandPaint;
    /** Scratch point, band clip and grid bounds of the limit-line renderer. */
    protected final float[] pts = new float[2];
    protected final RectF clipRect = new RectF();
    protected final RectF bounds = new RectF();

    protected ChartRenderer(ZoomState viewPortHandler, ChartTransformer transformer, AxisBase axis) {
        this.viewPortHandler = viewPortHandler;
        this.transformer = transformer;
        this.axis = axis;
        gridPaint.setColor(Color.GRAY);
        gridPaint.setStyle(Paint.Style.STROKE);
        axisLinePaint.setColor(Color.BLACK);
        axisLinePaint.setStyle(Paint.Style.STROKE);
        bandPaint.setStyle(Paint.Style.STROKE);
    }

    /** The axis labels: one at each whole value from min to max (both taken in either order). */
    protected void computeAxisRange(float min, float max) {
        int first = (int) Math.ceil(Math.min(min, max));
        int count = Math.max(0, (int) Math.floor(Math.max(min, max)) - first + 1);
        axis.entries = new float[count];
        axis.invertedEntries = new float[count];
        for (int i = 0; i < count; i++) {
            axis.entries[i] = first + i;
            axis.invertedEntries[count - 1 - i] = first + i;
        }
        axis.entryCount = count;
    }

    /**
     * Draws a label so that the point anchor (fractions of its width and height from its left
     * and top) sits at (x, y), turned by angle degrees around that point.
     */
    protected void drawLabelAt(Canvas c, String text, float x, float y, ChartLayout anchor, float angle) {
        FSize size = ChartUtils.calcTextSize(labelPaint, text);
        Paint.Align align = labelPaint.getTextAlign();
        labelPaint.setTextAlign(Paint.Align.LEFT);
        c.save();
        c.rotate(angle, x, y);
        c.drawText(text, x - size.width * anchor.x, y + size.height * (1f - anchor.y), labelPaint);
        c.restore();
        labelPaint.setTextAlign(align);
    }
}

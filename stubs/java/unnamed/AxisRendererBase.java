// Replacement for a class of the embedded chart library (MPAndroidChart-like, not served here), written from its
// callers in the tree. Draws the x axis: a vertical grid line and a label under the content at each label value.
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public class AxisRendererBase extends ChartRenderer {
    protected final XAxis config;
    protected final XAxis xAxis;
    /** The label positions as x,y pairs, in pixels after computeLabelCoords. */
    protected float[] points = new float[0];
    protected final Path linePath = new Path();

    public AxisRendererBase(ZoomState viewPortHandler, XAxis xAxis, ChartTransformer transformer) {
        super(viewPortHandler, transformer, xAxis);
        this.config = xAxis;
        this.xAxis = xAxis;
        labelPaint.setTextAlign(Paint.Align.CENTER);
    }

    public RectF getContentRect() {
        return viewPortHandler.getContentRect();
    }

    /** Fills points with the pixel positions of the label values (y taken at value 0). */
    protected float[] computeLabelCoords() {
        if (points.length != xAxis.entryCount * 2) {
            points = new float[xAxis.entryCount * 2];
        }
        for (int i = 0; i < points.length; i += 2) {
            points[i] = xAxis.entries[i / 2];
            points[i + 1] = 0f;
        }
        transformer.pointsToPixel(points);
        return points;
    }

    /** A vertical line through x over the whole content height. */
    protected void drawLineSegment(Canvas c, float x, float y, Path path) {
        path.moveTo(x, viewPortHandler.getContentBottom());
        path.lineTo(x, viewPortHandler.getContentTop());
        c.drawPath(path, gridPaint);
        path.reset();
    }

    public void drawGridLines(Canvas c) {
        if (!config.isDrawGridLines() || !config.isEnabled()) {
            return;
        }
        gridPaint.setColor(config.getGridColor());
        gridPaint.setStrokeWidth(config.getGridLineWidth());
        float[] pts = computeLabelCoords();
        for (int i = 0; i < pts.length; i += 2) {
            drawLineSegment(c, pts[i], pts[i + 1], linePath);
        }
    }

    /** The labels under the content, one per label value, in the axis' text colour and size. */
    public void drawLabels(Canvas c) {
        if (!config.isDrawLabels() || !config.isEnabled()) {
            return;
        }
        labelPaint.setColor(config.getTextColor());
        labelPaint.setTextSize(config.getTextSize());
        float[] pts = computeLabelCoords();
        float y = viewPortHandler.getContentBottom() + config.getLabelPadding() + config.getTextSize();
        for (int i = 0; i < pts.length; i += 2) {
            c.drawText(config.getFormattedLabel(i / 2), pts[i], y, labelPaint);
        }
    }
}

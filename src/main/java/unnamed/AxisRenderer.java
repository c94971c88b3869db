package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.List;

/**
 * Draws a vertical value axis: tick labels, horizontal grid lines, a baseline at value 0,
 * horizontal bands and the axis line, all mapped to pixels through the transformer and the
 * viewport.
 */
public class AxisRenderer extends ChartRenderer {

    /**
     * configuration object for the axis
     */
    protected ChartConfig config;

    /**
     * paint for the baseline
     */
    protected Paint linePaint;

    public AxisRenderer(ZoomState viewPortHandler, ChartConfig config, ChartTransformer trans) {
        super(viewPortHandler, trans, config);

        this.config = config;

        // Paints are configured only when a viewport handler exists. Without one, linePaint stays
        // null and drawBaseline would fail.
        if (this.viewPortHandler != null) {

            labelPaint.setColor(Color.BLACK);
            labelPaint.setTextSize(ChartUtils.convertDpToPixel( 10f));

            linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            linePaint.setColor(Color.GRAY);
            linePaint.setStrokeWidth(1f);
            linePaint.setStyle(Paint.Style.STROKE);

        }
    }

    /**
     * Draws the y or x labels on the specified position of the chart.
     *
     * @param c         the canvas to draw on
     * @param fixedPos  the fixed position of the label on the specified axis
     *                  (x-position for y labels, y-position for x labels)
     * @param pts       an array that contains the calculated label-positions
     * @param offset    an offset (padding) to the fixedPos value
     */
    protected void drawLabels(Canvas c, float fixedPos, float[] pts, float offset) {

        // Excluding the first and last labels with entryCount 5 draws indices 1 to 3. With
        // entryCount 0, or 1 with the last label excluded, to <= from and nothing is drawn.
        int from = config.isDrawFirstLabel() ? 0 : 1;
        int to = config.isDrawLastLabel() ? config.entryCount : (config.entryCount - 1);

        for (int i = from; i < to; i++) {

            String label = config.getFormattedLabel(i);

            // pts holds interleaved x,y pairs, so entry i's pixel y is at i*2+1 and pts needs at
            // least 2*entryCount values. The x values are ignored because fixedPos gives the
            // horizontal position.
            c.drawText(label, fixedPos, pts[i * 2 + 1] + offset, labelPaint);
        }
    }

    /**
     * Draws the visible bands as horizontal lines, each with its optional label.
     *
     * @param c the canvas to draw on
     */
    public void drawBands(Canvas c){

        List<PlotBand> bands = config.getLimitLines();

        if (bands == null || bands.size() <= 0) return;

        // Preallocated buffers are reused, so drawing bands allocates nothing per frame.
        final float[] position = mBandCoords;

        position[0] = 0;
        position[1] = 0;

        Path bandPath = mBandPath;
        bandPath.reset();

        for (int i = 0; i < bands.size(); i++) {

            PlotBand band = bands.get(i);

            if (!band.isVisible())
                continue;

            // Each band saves and restores its own canvas state, so its clip does not narrow the
            // next band or later drawing.
            int clipRestoreCount = c.save();
            mBandClip.set(viewPortHandler.getContentRect());
            // A negative inset grows the clip vertically by the stroke width, so a band lying on
            // the top or bottom edge is drawn whole.
            mBandClip.inset(0.f, -band.getWidth());
            c.clipRect(mBandClip);

            bandPaint.setStyle(Paint.Style.STROKE);
            bandPaint.setColor(band.getColor());
            bandPaint.setStrokeWidth(band.getWidth());
            bandPaint.setPathEffect(band.getPathEffect());

            // pointsToPixel converts in place, so y is reloaded from the band value on every pass.
            // Only the y result is read.
            position[1] = band.getValue();
            transformer.pointsToPixel(position);

            bandPath.moveTo(viewPortHandler.getLeftEdge(), position[1]);
            bandPath.lineTo(viewPortHandler.getContentRight(), position[1]);

            c.drawPath(bandPath, bandPaint);
            // Resetting after each draw stops the next band from redrawing earlier lines.
            bandPath.reset();

            String label = band.getLabel();

            // A null or empty label draws only the line.
            if (label != null && !label.equals("")) {

                bandPaint.setStyle(band.getLabelStyle());
                // Clears the line's dash effect so the text is not drawn dashed.
                bandPaint.setPathEffect(null);
                bandPaint.setColor(band.getLabelColor());
                bandPaint.setTypeface(band.getLabelTypeface());
                bandPaint.setStrokeWidth(0.5f);
                bandPaint.setTextSize(band.getLabelTextSize());

                final float labelLineHeight = ChartUtils.calcTextHeight(bandPaint, label);
                final float xOffset = ChartUtils.convertDpToPixel( 4f) + band.getLabelOffset();
                // Vertical gap between line and text. With width 1, measure 20 and gap 2 it is 23.
                // A band at y 100 puts bottom text at 123 and top text at 100 - 23 + 20 = 97.
                final float yOffset = band.getWidth() + labelLineHeight + band.getLabelGap();

                final PlotBand.BandTextPosition position1 = band.getLabelPosition();

                if (position1 == PlotBand.BandTextPosition.RIGHT_TOP) {

                    bandPaint.setTextAlign(Paint.Align.RIGHT);
                    c.drawText(label, viewPortHandler.getContentRight() - xOffset, position[1] - yOffset + labelLineHeight, bandPaint);

                } else if (position1 == PlotBand.BandTextPosition.RIGHT_BOTTOM) {

                    bandPaint.setTextAlign(Paint.Align.RIGHT);
                    c.drawText(label, viewPortHandler.getContentRight() - xOffset, position[1] + yOffset, bandPaint);

                } else if (position1 == PlotBand.BandTextPosition.LEFT_TOP) {

                    bandPaint.setTextAlign(Paint.Align.LEFT);
                    c.drawText(label, viewPortHandler.getLeftEdge() + xOffset, position[1] - yOffset + labelLineHeight, bandPaint);

                } else {

                    // Any other position, including null, falls back to left-bottom placement.
                    bandPaint.setTextAlign(Paint.Align.LEFT);
                    c.drawText(label, viewPortHandler.getContentLeft() + xOffset, position[1] + yOffset, bandPaint);
                }
            }

            c.restoreToCount(clipRestoreCount);
        }
    }

    /**
     * Draws the grid lines belonging to the axis.
     *
     * @param c the canvas to draw on.
     */
    public void drawGridLines(Canvas c){

        // A disabled axis draws neither grid lines nor baseline.
        if (!config.isEnabled())
            return;

        if (config.isDrawGridLines()) {

            int clipRestoreCount = c.save();
            c.clipRect(getGridBounds());

            // Recomputed on each draw so the lines follow the current transform. The array is the
            // shared mLabelCoords buffer.
            float[] position = computeLabelCoords();

            gridPaint.setColor(config.getGridColor());
            gridPaint.setStrokeWidth(config.getGridLineWidth());
            gridPaint.setPathEffect(config.getGridDashPathEffect());

            Path gridLinePath = mGridPath;
            gridLinePath.reset();

            // draw the grid
            for (int i = 0; i < position.length; i += 2) {

                c.drawPath(buildLinePath(gridLinePath, i, position), gridPaint);
                // Reset between lines so each drawPath call strokes only one line.
                gridLinePath.reset();
            }

            c.restoreToCount(clipRestoreCount);
        }

        if (config.isDrawBaseline()) {
            drawBaseline(c);
        }
    }

    protected void drawBaseline(Canvas c) {

        // The clip is widened by the stroke width, as for bands, so a baseline on the content edge
        // is not halved.
        int clipRestoreCount = c.save();
        mBaselineClip.set(viewPortHandler.getContentRect());
        mBaselineClip.inset(0.f, -config.getBaselineWidth());
        c.clipRect(mBaselineClip);

        // Pixel position of data value 0. Only its y is used, so the baseline marks zero on the
        // value scale.
        PointD pBaseline = transformer.getPixelForValues(0.f, 0.f);

        linePaint.setColor(config.getBaselineColor());
        linePaint.setStrokeWidth(config.getBaselineWidth());

        Path baselinePath = mBaselinePath;
        baselinePath.reset();

        baselinePath.moveTo(viewPortHandler.getLeftEdge(), (float) pBaseline.y);
        baselinePath.lineTo(viewPortHandler.getContentRight(), (float) pBaseline.y);
        c.drawPath(baselinePath, linePaint);

        c.restoreToCount(clipRestoreCount);
    }

    /**
     * Draws the labels of the axis.
     *
     * @param c the canvas to draw on
     */
    public void drawTickLabels(Canvas c){

        if (!config.isEnabled() || !config.isDrawLabels())
            return;

        float[] position = computeLabelCoords();
        labelPaint.setTypeface(config.getTypeface());
        labelPaint.setTextSize(config.getTextSize());
        labelPaint.setColor(config.getTextColor());
        float xoffset = config.getLabelOffset();
        // Labels are drawn at their text baseline, so this shift centers them on the tick. A
        // measure of 10 px gives 4 px plus the padding.
        float yoffset = ChartUtils.calcTextWidth(labelPaint, "A") / 2.5f + config.getLabelPadding();

        float xPos = 0;
        final ChartConfig.AxisPosition axisPosition = config.getAxisPosition();
        final ChartConfig.LabelPlacement labelPlacement = config.getLabelPlacement();

        // Outside labels are aligned toward the content edge and placed xoffset beyond it. Inside
        // labels are aligned away from that edge and placed xoffset within it.
        if (axisPosition == ChartConfig.AxisPosition.LEFT) {
            if (labelPlacement == ChartConfig.LabelPlacement.OUTSIDE_CHART) {
                labelPaint.setTextAlign(Paint.Align.RIGHT);
                xPos = viewPortHandler.getContentLeft() - xoffset;
            } else {
                labelPaint.setTextAlign(Paint.Align.LEFT);
                xPos = viewPortHandler.getContentLeft() + xoffset;
            }
        } else {
            if (labelPlacement == ChartConfig.LabelPlacement.OUTSIDE_CHART) {
                labelPaint.setTextAlign(Paint.Align.LEFT);
                xPos = viewPortHandler.getContentRight() + xoffset;
            } else {
                labelPaint.setTextAlign(Paint.Align.RIGHT);
                xPos = viewPortHandler.getContentRight() - xoffset;
            }
        }

        drawLabels(c, xPos, position, yoffset);
    }

    /**
     * Draws the line that goes alongside the axis.
     *
     * @param c the canvas to draw on
     */
    public void drawAxisLine(Canvas c) {

        if (!config.isEnabled() || !config.isDrawAxisLine())
            return;

        axisLinePaint.setColor(config.getAxisLineColor());
        axisLinePaint.setStrokeWidth(config.getAxisLineWidth());

        // A left axis runs along the left edge. Any other position uses the content right edge.
        if (config.getAxisPosition() == ChartConfig.AxisPosition.LEFT)
            c.drawLine(viewPortHandler.getLeftEdge(), viewPortHandler.getTopEdge(), viewPortHandler.getLeftEdge(), viewPortHandler.getContentBottom(), axisLinePaint);
        else
            c.drawLine(viewPortHandler.getContentRight(), viewPortHandler.getTopEdge(), viewPortHandler.getContentRight(), viewPortHandler.getContentBottom(), axisLinePaint);
    }

    /**
     * Reused between calls and reallocated only when entryCount changes.
     */
    protected float[] mLabelCoords = new float[2];

    /**
     * Transforms the values contained in the axis entries to screen pixels and returns them in form of a float array
     * of x- and y-coordinates.
     */
    protected float[] computeLabelCoords() {

        // Two floats per entry. For example, 6 entries need 12 slots.
        if (mLabelCoords.length != config.entryCount * 2) {
            mLabelCoords = new float[config.entryCount * 2];
        }

        float[] position = mLabelCoords;

        for (int i = 0; i < position.length; i += 2) {

            // only fill y values, x values are not needed for y-labels
            position[i + 1] = config.entries[i / 2];
        }

        // Converts in place. Callers get the shared buffer, which stays valid only until the next
        // call.
        transformer.pointsToPixel(position);

        return position;
    }

    protected Path mGridPath = new Path();
    protected RectF mGridClip = new RectF();

    /**
     * Return the bounds to be used for clipping the grid.
     */
    public RectF getGridBounds() {

        // Widened vertically by the grid line width so lines on the top and bottom edges stay
        // fully visible. The same RectF is overwritten and returned on each call.
        mGridClip.set(viewPortHandler.getContentRect());
        mGridClip.inset(0, -axis.getGridLineWidth());

        return mGridClip;
    }

    /**
     * Builds the path for a grid line.
     *
     * @param p   The path
     * @param i   The position at which to create the path
     * @param pos Position coordinates
     * @return The filled path
     */
    protected Path buildLinePath(Path p, int i, float[] pos) {

        // i must be the even x index of a pair, since the line's y is read from i + 1. The line
        // spans the full content width.
        p.moveTo(viewPortHandler.getContentLeft(), pos[i + 1]);
        p.lineTo(viewPortHandler.getContentRight(), pos[i + 1]);

        return p;
    }

    /**
     * Preallocated so drawBaseline and drawBands allocate nothing per frame.
     */
    protected Path mBaselinePath = new Path();
    protected RectF mBaselineClip = new RectF();

    protected Path mBandPath = new Path();
    protected float[] mBandCoords = new float[2];
    protected RectF mBandClip = new RectF();
}

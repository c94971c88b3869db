// Replacement for the line chart view of the chart library (MPAndroidChart, not served by the registry here), written
// from its callers in the tree (the equalizer graph, AudioFxTitleViewHolder): no zoom, no highlight, no legend or
// description drawing. It maps the x axis' and the left axis' [minimum, maximum] onto the content area and draws, in
// this order, the x grid, the left axis' own lines, each data set's line and the icons on its points, then the x labels.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

import unnamed.AxisRenderer;
import unnamed.AxisRendererBase;
import unnamed.ChartConfig;
import unnamed.ChartDescription;
import unnamed.ChartEntry;
import unnamed.ChartLabelStyle;
import unnamed.ChartTransformer;
import unnamed.ChartUtils;
import unnamed.ItemList2;
import unnamed.LayerDataSet;
import unnamed.LineDataSet;
import unnamed.XAxis;
import unnamed.ZoomState;

public class LineChart extends View {
    private final ZoomState viewPortHandler = new ZoomState();
    private final ChartTransformer transformer = new ChartTransformer(viewPortHandler);
    private final XAxis xAxis = new XAxis();
    private final ChartConfig axisLeft = new ChartConfig(ChartConfig.AxisPosition.LEFT);
    private final ChartConfig axisRight = new ChartConfig(ChartConfig.AxisPosition.RIGHT);
    private final ChartLabelStyle legend = new ChartLabelStyle() {
    };
    private final ChartDescription description = new ChartDescription();
    private AxisRendererBase xAxisRenderer = new AxisRendererBase(viewPortHandler, xAxis, transformer);
    private AxisRenderer rendererLeftYAxis = new AxisRenderer(viewPortHandler, axisLeft, transformer);
    private ItemList2 data;
    private float extraBottomOffset;
    private float minOffset = ChartUtils.convertDpToPixel(15f);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path linePath = new Path();
    private final float[] point = new float[2];

    public LineChart(Context context) {
        super(context);
        linePaint.setStyle(Paint.Style.STROKE);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public ChartConfig getAxisLeft() {
        return axisLeft;
    }

    public ChartConfig getAxisRight() {
        return axisRight;
    }

    public ZoomState getViewPortHandler() {
        return viewPortHandler;
    }

    /** One transformer serves both sides: only the left axis is drawn. */
    public ChartTransformer getTransformer(ChartConfig.AxisPosition axis) {
        return transformer;
    }

    public void setXAxisRenderer(AxisRendererBase renderer) {
        this.xAxisRenderer = renderer;
    }

    public void setRendererLeftYAxis(AxisRenderer renderer) {
        this.rendererLeftYAxis = renderer;
    }

    public void setData(ItemList2 data) {
        this.data = data;
        invalidate();
    }

    public void setExtraBottomOffset(float offsetDp) {
        this.extraBottomOffset = ChartUtils.convertDpToPixel(offsetDp);
        updateContentRect();
    }

    public void setMinOffset(float offsetDp) {
        this.minOffset = ChartUtils.convertDpToPixel(offsetDp);
        updateContentRect();
    }

    /** The whole axis ranges are always visible: there is no zoom to limit. */
    public void setVisibleYRange(float minYRange, float maxYRange, ChartConfig.AxisPosition axis) {
    }

    public void setVisibleXRange(float minXRange, float maxXRange) {
    }

    public ChartLabelStyle getLegend() {
        return legend;
    }

    public ChartDescription getDescription() {
        return description;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewPortHandler.setViewSize(w, h);
        updateContentRect();
    }

    /** The content keeps minOffset on each side, and room for the x labels and extraBottomOffset below. */
    private void updateContentRect() {
        float labels = xAxis.isEnabled() && xAxis.isDrawLabels() ? xAxis.getTextSize() + xAxis.getLabelPadding() * 2 : 0f;
        viewPortHandler.setContentRect(minOffset, minOffset, minOffset, minOffset + labels + extraBottomOffset);
        float xRange = xAxis.getAxisMaximum() - xAxis.getAxisMinimum();
        float yRange = axisLeft.getAxisMaximum() - axisLeft.getAxisMinimum();
        transformer.prepareMatrixValue(xAxis.getAxisMinimum(), xRange, yRange, axisLeft.getAxisMinimum());
        transformer.prepareMatrixOffset(false);
    }

    /** One x label at each whole value of the x range. */
    private void computeXEntries() {
        int first = (int) Math.ceil(xAxis.getAxisMinimum());
        int count = Math.max(0, (int) Math.floor(xAxis.getAxisMaximum()) - first + 1);
        if (xAxis.entries.length != count) {
            xAxis.entries = new float[count];
        }
        for (int i = 0; i < count; i++) {
            xAxis.entries[i] = first + i;
        }
        xAxis.entryCount = count;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        updateContentRect();
        computeXEntries();
        xAxisRenderer.drawGridLines(canvas);
        rendererLeftYAxis.drawGridLines(canvas);
        if (data != null) {
            for (LineDataSet set : data.getDataSets()) {
                if (set instanceof LayerDataSet) {
                    drawDataSet(canvas, (LayerDataSet) set);
                }
            }
            for (LineDataSet set : data.getDataSets()) {
                if (set instanceof LayerDataSet) {
                    drawIcons(canvas, ((LayerDataSet) set).getEntries());
                }
            }
        }
        xAxisRenderer.drawLabels(canvas);
    }

    /** The line through the points, in value space, then mapped to pixels; a horizontal bezier eases each step. */
    private void drawDataSet(Canvas canvas, LayerDataSet set) {
        List<ChartEntry> entries = set.getEntries();
        if (entries.isEmpty()) {
            return;
        }
        linePath.reset();
        ChartEntry previous = entries.get(0);
        linePath.moveTo(previous.getX(), previous.getY());
        for (int i = 1; i < entries.size(); i++) {
            ChartEntry entry = entries.get(i);
            if (set.getLayerMode() == LayerDataSet.Mode.HORIZONTAL_BEZIER || set.getLayerMode() == LayerDataSet.Mode.CUBIC_BEZIER) {
                float mid = previous.getX() + (entry.getX() - previous.getX()) / 2f;
                linePath.cubicTo(mid, previous.getY(), mid, entry.getY(), entry.getX(), entry.getY());
            } else {
                linePath.lineTo(entry.getX(), entry.getY());
            }
            previous = entry;
        }
        transformer.pathValueToPixel(linePath);
        linePaint.setColor(set.getColor());
        linePaint.setStrokeWidth(ChartUtils.convertDpToPixel(set.getLineWidth2()));
        canvas.drawPath(linePath, linePaint);
    }

    private void drawIcons(Canvas canvas, List<ChartEntry> entries) {
        for (ChartEntry entry : entries) {
            Drawable icon = entry.getIcon();
            if (icon == null) {
                continue;
            }
            point[0] = entry.getX();
            point[1] = entry.getY();
            transformer.pointsToPixel(point);
            int halfWidth = icon.getIntrinsicWidth() / 2;
            int halfHeight = icon.getIntrinsicHeight() / 2;
            icon.setBounds((int) point[0] - halfWidth, (int) point[1] - halfHeight, (int) point[0] + halfWidth, (int) point[1] + halfHeight);
            icon.draw(canvas);
        }
    }
}

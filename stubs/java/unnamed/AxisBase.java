// Replacement for a class of the embedded chart library (MPAndroidChart-like, not served here), written from its
// callers in the tree. An axis: its labels (values and their text), grid, axis line and bands.
package unnamed;

import android.graphics.DashPathEffect;

import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase extends ChartLabelStyle {
    /** The label values, in axis units, of which the first entryCount are used. */
    public float[] entries = new float[0];
    public int entryCount;
    /** The label positions of an inverted axis: the entries in reverse order. */
    public float[] invertedEntries = new float[0];
    protected final List<PlotBand> limitLines = new ArrayList<>();
    protected FloatFormatter valueFormatter;
    protected int gridColor = 0xFF808080;
    protected float gridLineWidth = 1f;
    protected DashPathEffect gridDashPathEffect;
    protected int axisLineColor = 0xFF808080;
    protected float axisLineWidth = 1f;
    protected boolean drawGridLines = true;
    protected boolean drawAxisLine = true;
    protected boolean drawLabels = true;

    public String getFormattedLabel(int index) {
        if (index < 0 || index >= entries.length) {
            return "";
        }
        return getValueFormatter().formatWithOptions(entries[index], this);
    }

    public FloatFormatter getValueFormatter() {
        if (valueFormatter == null) {
            valueFormatter = ChartUtils.getDefaultFormatter();
        }
        return valueFormatter;
    }

    public List<PlotBand> getLimitLines() {
        return limitLines;
    }

    public int getTextColor() {
        return getColor();
    }

    public int getGridColor() {
        return gridColor;
    }

    public float getGridLineWidth() {
        return gridLineWidth;
    }

    public DashPathEffect getGridDashPathEffect() {
        return gridDashPathEffect;
    }

    public int getAxisLineColor() {
        return axisLineColor;
    }

    public float getAxisLineWidth() {
        return axisLineWidth;
    }

    public boolean isDrawGridLines() {
        return drawGridLines;
    }

    public boolean isDrawAxisLine() {
        return drawAxisLine;
    }

    public boolean isDrawLabels() {
        return drawLabels;
    }

    public float getLabelOffset() {
        return spacingX;
    }

    public float getLabelPadding() {
        return spacingY;
    }

    // The settings the equalizer graph gives its axes (AudioFxTitleViewHolder).
    protected float axisMinimum;
    protected float axisMaximum;

    public void setDrawGridLines(boolean drawGridLines) {
        this.drawGridLines = drawGridLines;
    }

    public void setDrawAxisLine(boolean drawAxisLine) {
        this.drawAxisLine = drawAxisLine;
    }

    public void setDrawLabels(boolean drawLabels) {
        this.drawLabels = drawLabels;
    }

    public void setAxisMinimum(float axisMinimum) {
        this.axisMinimum = axisMinimum;
    }

    public void setAxisMaximum(float axisMaximum) {
        this.axisMaximum = axisMaximum;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    public void setTextColor(int color) {
        setColor(color);
    }

    public void setValueFormatter(FloatFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }
}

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
}

/*
 * Holds the styling for one chart data set: colour lists, label, axis side, formatter, highlight
 * and visibility flags. ChartDataSet2 getters expose these values, and subclasses can reach the
 * protected fields directly. The constructor seeds each colour list with one entry so that the
 * index lookups, which wrap with modulo, start on a non-empty list.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartDataSet<T extends ChartEntry> implements ChartDataSet2<T> {
    protected transient FloatFormatter valueTransformer;
    protected Typeface valueTypeface;
    protected List<Integer> colors = null;
    protected List<ChartValue> entries = null;
    protected List<Integer> valueTextColors = null;
    private String label = "DataSet";
    protected ChartConfig.AxisPosition axisDependency = ChartConfig.AxisPosition.LEFT;
    protected boolean drawValues = true;
    private ChartModes.Mode mode = ChartModes.Mode.DEFAULT;
    /**
     * Both start as NaN and no method shown assigns them.
     */
    private float yMin = Float.NaN;
    private float yMax = Float.NaN;
    private DashPathEffect dashPathEffect = null;
    protected boolean highlightEnabled = true;
    protected boolean drawFilled = true;
    protected ChartLayout valueFormatter = new ChartLayout();
    /**
     * The default of 17 is what getYValueSum returns.
     */
    protected float valueTextSize = 17.0f;
    protected boolean visible = true;

    // True when no custom formatter has been set.
    @Override
    public boolean isDrawValuesEnabled() {
        return this.valueTransformer == null;
    }

    @Override
    public boolean isDrawIconsEnabled() {
        return this.drawValues;
    }

    @Override
    public ChartModes.Mode getValueFormat() {
        return this.mode;
    }

    @Override
    public ChartLayout getValueFormatter() {
        return this.valueFormatter;
    }

    @Override
    public void setValueFormatter(FloatFormatter formatter) {
        // A null formatter is ignored, so this method cannot put back the default formatter once
        // one has been set.
        if (formatter == null) {
            return;
        }
        this.valueTransformer = formatter;
    }

    @Override
    public Typeface getTypeface() {
        return this.valueTypeface;
    }

    public void resetColors() {
        if (this.colors == null) {
            this.colors = new ArrayList();
        }
        // Leaves an empty list, so getColorAt throws ArithmeticException (modulo by zero) until
        // addColor is called.
        this.colors.clear();
    }

    public void addColor(int color) {
        // The list is created on first use in case it was left null.
        if (this.colors == null) {
            this.colors = new ArrayList();
        }
        this.colors.add(Integer.valueOf(color));
    }

    @Override // unnamed.ChartDataSet2
    public float getXMin() {
        return this.yMax;
    }

    @Override
    public float getYMin() {
        return this.yMin;
    }

    @Override
    public ChartConfig.AxisPosition getAxisDependency() {
        return this.axisDependency;
    }

    @Override
    public boolean isDrawFilled() {
        return this.drawFilled;
    }

    @Override
    public DashPathEffect getDashPathEffect() {
        return this.dashPathEffect;
    }

    @Override // unnamed.ChartDataSet2
    public List<Integer> getColors() {
        return this.colors;
    }

    @Override // unnamed.ChartDataSet2
    public int getColorAt(int index) {
        List<Integer> list = this.colors;
        // Wraps the index. For example, with 3 colours, index 7 gives 7 % 3 = 1, the second
        // colour.
        return list.get(index % list.size()).intValue();
    }

    @Override // unnamed.ChartDataSet2
    public int getEntryIndex(int index) {
        List<Integer> list = this.valueTextColors;
        // Cycles through valueTextColors the same way getColorAt cycles through colors.
        return list.get(index % list.size()).intValue();
    }

    public void setHighlightEnabled(boolean enabled) {
        this.highlightEnabled = enabled;
    }

    @Override // unnamed.ChartDataSet2
    public boolean isHighlightEnabled() {
        return this.highlightEnabled;
    }

    @Override // unnamed.ChartDataSet2
    public String getLabel() {
        return this.label;
    }

    @Override // unnamed.ChartDataSet2
    public FloatFormatter getValueFormatterType() {
        // With no custom formatter, the shared default from ChartUtils is returned; otherwise the
        // one given to setValueFormatter is returned.
        if (isDrawValuesEnabled()) {
            return ChartUtils.getDefaultFormatter();
        }
        return this.valueTransformer;
    }

    @Override // unnamed.ChartDataSet2
    public float getYValueSum() {
        return this.valueTextSize;
    }

    @Override // unnamed.ChartDataSet2
    public boolean isVisible() {
        return this.visible;
    }

    /**
     * Starts with one color and one value-text color, so the modulo lookups have a non-empty list.
     */
    public ChartDataSet() {
        this.colors = new ArrayList<>();
        this.valueTextColors = new ArrayList<>();
        this.colors.add(Integer.valueOf(Color.rgb(140, 234, 255)));
        this.valueTextColors.add(Color.BLACK);
    }

    @Override // unnamed.ChartDataSet2
    public int getValueTextColorCount() {
        return this.colors.get(0).intValue();
    }

    public ChartDataSet(String label) {
        // Runs the seeding constructor first so the colour lists exist before the label is set.
        this();
        this.label = label;
    }

    /** Which entry a lookup by x takes when none stands at that x. */
    public enum Rounding {
        UP, DOWN, CLOSEST
    }
}

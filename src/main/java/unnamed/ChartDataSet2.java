package unnamed;

import android.graphics.DashPathEffect;
import android.graphics.Typeface;

import java.util.List;

public interface ChartDataSet2<T extends RenderContext> {

    public int getEntryCount();

    public void calcMinMax(float fromX, float toX);

    public float getYMin();

    public float getYMax();

    public float getXMin();

    public float getXMax();

    public T getEntryForIndex(int index);

    public T getEntryForXY(float xValue, float closestToY);

    public List<T> getEntriesForXValue(float xValue);

    public List<Integer> getColors();

    public int getColorAt(int index);

    public ChartEntry getLastEntry();

    public List<ChartEntry> getEntries();

    public String getLabel();

    public ChartLayout getValueFormatter();

    public ChartModes.Mode getValueFormat();

    public FloatFormatter getValueFormatterType();

    public ChartEntry getEntryAt(int index);

    public int getEntryIndex(T e);

    public int getEntryIndex(int i);

    public Typeface getTypeface();

    boolean isDrawIconsEnabled();

    public boolean isDrawValuesEnabled();

    public void setValueFormatter(FloatFormatter formatter);

    public float getFormLineWidth();

    public float getFormSize();

    public DashPathEffect getDashPathEffect();

    public ChartConfig.AxisPosition getAxisDependency();

    public int getValueTextColorCount();

    public boolean isVisible();

    public float getYValueSum();

    public float getLineWidth();

    public boolean isHighlightEnabled();

    public boolean isDrawFilled();

    public T getHighlightEntry(float velocityX, float velocityY, ChartDataSet.Rounding rounding);
}

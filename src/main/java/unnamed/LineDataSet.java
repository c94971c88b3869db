/*
 * Read-only view of a chart line data set. It exposes colours, line width, dash, fill, circle
 * radius, entry count, draw mode and value formatter.
 */
package unnamed;

import android.graphics.DashPathEffect;

public interface LineDataSet extends IconItem<ChartEntry> {
    boolean isVisible2();

    float getCircleRadius();

    int getColorAt2(int i);

    int getColor();

    DashPathEffect getDashPathEffect3();

    int getEntryCount2();

    float getFillAlpha();

    ScoreCalculator getFormatter();

    float getLineWidth2();

    LineChartDataSet.Mode getMode();

    boolean isDrawFilled2();

    boolean isDrawValues();
}

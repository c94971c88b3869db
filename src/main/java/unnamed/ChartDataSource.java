/*
 * Exposes the chart data together with the y-axis bounds and the highlight-distance and
 * visible-count limits read from it.
 */
package unnamed;

public interface ChartDataSource {
    ChartData getData();

    float getMaxHighlightDistance();

    int getMaxVisibleCount();

    float getYChartMax();

    float getYChartMin();
}

/*
 * Extends ChartDataSource with access to chart data, per-axis highlight lookup and state, and the
 * visible X range.
 */
package unnamed;

public interface ChartDataProvider extends ChartDataSource {
    ChartData getData();

    ChartTransformer getHighlightFor(ChartConfig.AxisPosition axisPosition);

    boolean isHighlighted(ChartConfig.AxisPosition axisPosition);

    float getHighestVisibleX();

    float getLowestVisibleX();
}

/*
 * Computes the y value down to which a line data set's area is filled. The result depends on the
 * signs of the data set and chart values and on the chart's y range.
 */
package unnamed;

public class LineChartBoundaryCalculator implements ScoreCalculator {
    @Override
    public float calculate(LineDataSet dataSet, HasLineData chart) {
        float chartMaxValue = chart.getYChartMax();
        float chartMinValue = chart.getYChartMin();
        ItemList2 data = chart.getLineData();

        float lowerFillLimit = 0;

        // When the data set has a positive yMax and a negative form line width, this block is
        // skipped and the limit stays 0.
        if (!(dataSet.getYMax() > 0.0f && dataSet.getFormLineWidth() < 0.0f)) {
            float max, min;

            if (data.getYMax() > 0.0)
                max = 0.0f;
            else
                max = chartMaxValue;

            if (data.getYMin() < 0.0)
                min = 0.0f;
            else
                min = chartMinValue;

            // Example: form line width 2 with data yMin 1 and a chart minimum of 1 selects min,
            // which is the chart minimum 1. If data yMin were -3, min would be 0.
            lowerFillLimit = dataSet.getFormLineWidth() >= 0.0f ? min : max;
        }

        return lowerFillLimit;
    }
}

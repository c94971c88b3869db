/*
 * Bar-chart highlight lookup that measures nearness along the y axis only and builds one marker
 * for each entry sharing an x value. interpolate maps a value pair to a pixel point and finds the
 * nearest marker. It sends stacked data sets to the stacked-highlight path and returns plain
 * markers directly.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class BarChartHighlighter extends BarHighlighter {

    public BarChartHighlighter(BarDataProvider chart) {
        super(chart);
    }

    /**
     * Only the vertical gap counts, so points (0, 10) and (50, 12) are 2 apart.
     */
    @Override
    protected float distance(float x1, float y1, float x2, float y2) {
        return Math.abs(y1 - y2);
    }

    @Override
    protected List<MarkerDrawer> collectCandidates(
            ChartDataSet2 dataSet,
            int dataIndex,
            float x,
            BaseDataSet2.Rounding rounding) {

        ArrayList<MarkerDrawer> candidates = new ArrayList<>();
        List<ChartEntry> entries = dataSet.getEntriesForXValue(x);

        // When no entry sits exactly at x, the entry the data set picks by rounding is used
        // instead, and all entries at that entry's x are collected.
        if (entries.size() == 0) {
            ChartEntry e = dataSet.getHighlightEntry(x, Float.NaN, rounding);

            if (e != null) {
                entries = dataSet.getEntriesForXValue(e.getX());
            }
        }

        if (entries.size() == 0) {
            return candidates;
        }

        for (ChartEntry entry : entries) {

            // Each pixel position comes from the mapping for the data set's axis side.
            PointD pos = mapView.getHighlightFor(dataSet.getAxisDependency())
                    .getPixelForValues(entry.getY(), entry.getX());

            candidates.add(
                    new MarkerDrawer(
                            entry.getX(),
                            entry.getY(),
                            (float) pos.x,
                            (float) pos.y,
                            dataIndex,
                            dataSet.getAxisDependency()
                    ));
        }
        return candidates;
    }

    @Override
    public MarkerDrawer interpolate(float xVal, float yVal) {
        BarData bardata = mapView.getBarData();
        PointD pixelVals = getPoint(yVal, xVal);
        MarkerDrawer high = findNearestItem((float) pixelVals.y, yVal, xVal);
        // With no nearby marker there is no highlight.
        if (high == null) return null;
        ListItemStyle set = bardata
                .getDataSetByIndex(high.getDataSetIndex());
        // For a stacked set, the result is refined by the stacked-highlight logic using the pixel
        // point's y and x.
        if (set.isStacked())
            return getStackedHighlight(
                    high,
                    set,
                    (float) pixelVals.y,
                    (float) pixelVals.x
            );
        // The pooled point goes back to its pool once the plain highlight no longer needs it.
        PointD.recycle(pixelVals);
        return high;
    }
}

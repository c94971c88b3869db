/*
 * Resolves which bar a touch at (x, y) selects by reusing the parent's nearest-marker search, with
 * bar data as the data set and a distance that measures only horizontal separation. interpolate
 * takes the parent's match and converts the touch to a value point. For data sets with
 * highlighting enabled, it hands the match, set and point to getStackedHighlight.
 */
package unnamed;

public class BarHighlighter extends NearestMarkerFinder<BarDataProvider> {
    public BarHighlighter(BarDataProvider chart) {
        super(chart);
    }

    @Override
    protected BarData getDataSet() {
        return mapView.getBarData();
    }

    @Override
    protected float distance(float x1, float y1, float x2, float y2) {
        // Only horizontal separation counts, so a touch above or below a bar still matches it; for
        // example x1 = 3 and x2 = 5 give 2 whatever the y values are.
        return Math.abs(x1 - x2);
    }

    public MarkerDrawer getStackedHighlight(MarkerDrawer markerDrawer, ListItemStyle set, float x, float y) {
        BarEntry entry   = set.getEntryForXY(x, y);

        // No entry at this point yields no highlight at all, rather than the parent's match.
        if (entry == null)
            return null;

        // not stacked
        if (entry.getYVals() == null)
            return markerDrawer;

        Range[] ranges = entry.getRanges();

        if (ranges.length > 0) {
            int stackIndex = findStackIndex(ranges, y);

            mapView.getHighlightFor(set.getAxisDependency());
            markerDrawer.getX();

            Range range = ranges[stackIndex];
            // always throws NullPointerException
            throw null;
        }

        return null;
    }

    protected int findStackIndex(Range[] ranges, float y) {
        // Null or empty ranges fall back to index 0.
        if (ranges == null || ranges.length == 0)
            return 0;

        // both paths throw NullPointerException
        if (ranges.length > 0) {
            Range range = ranges[0];
            throw null;
        }

        Range range = ranges[Math.max(ranges.length - 1, 0)];
        throw null;
    }

    @Override
    public MarkerDrawer interpolate(float x, float y) {

        MarkerDrawer markerDrawer = super.interpolate(x, y);
        // With no nearest match from the parent search, there is nothing to convert or refine.
        if (markerDrawer == null) {
            return null;
        }
        PointD pointVal = getPoint(x, y);

        BarData barData = mapView.getBarData();
        ListItemStyle set = barData.getDataSetByIndex(markerDrawer.getDataSetIndex());
        // When the matched set has highlighting enabled, the result comes from getStackedHighlight
        // instead of the parent's match.
        if (set.isHighlightEnabled())
            return getStackedHighlight(markerDrawer, set, (float)pointVal.x, (float)pointVal.y);

        // The pooled point goes back to its pool before the parent's unchanged match is returned.
        PointD.recycle(pointVal);

        return markerDrawer;
    }
}

/*
 * Finds the chart marker nearest to a touch point. The touch is turned into a data x value with
 * the left-axis transformer. Every data set with icons enabled then gives the entries at that x,
 * or at the nearest x, as pixel-positioned candidates. The axis whose candidates lie vertically
 * closest to the touch is chosen. The result is the candidate on that axis nearest in pixels,
 * within the chart's maximum highlight distance, or null. Candidates are gathered in one reused
 * list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class NearestMarkerFinder<T extends ChartDataProvider> implements Interpolator {

    protected T mapView;
    /**
     * A reused buffer cleared at the start of each findCandidates call; findCandidates returns
     * this same object, so a caller's list changes on the next search.
     */
    protected List<MarkerDrawer> candidates = new ArrayList<>();

    public NearestMarkerFinder(T mapView) {
        this.mapView = mapView;
    }

    /**
     * minDist is an exclusive upper bound, so a marker exactly that far away is rejected, and on a
     * tie the earlier marker wins. A null axis accepts markers on both axes.
     */
    public MarkerDrawer findClosest(List<MarkerDrawer> markerEntries, float x, float y, ChartConfig.AxisPosition axis, float minDist) {
        float distance;
        MarkerDrawer closest = null;
        for (int i = 0; i < markerEntries.size(); i++) {
            MarkerDrawer markerEntry = markerEntries.get(i);
            if (axis != null && markerEntry.getAxis() != axis) {
                continue;
            }
            distance = distance(x, y, markerEntry.getX(), markerEntry.getY());
            if (distance < minDist) {
                minDist = distance;
                closest = markerEntry;
            }
        }
        return closest;
    }

    protected ChartData getDataSet() {
        return mapView.getData();
    }

    /**
     * Euclidean distance in pixels; for example, (0,0) to (3,4) gives 5.
     */
    protected float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x1 - x2, y1 - y2);
    }

    /**
     * Returns Float.MAX_VALUE when no marker uses the given axis, so findNearestItem then picks
     * the other axis.
     */
    protected float minDistance(List<MarkerDrawer> markerEntries, float y, ChartConfig.AxisPosition axis) {
        float minDist = Float.MAX_VALUE;
        for (int i = 0; i < markerEntries.size(); i++) {
            MarkerDrawer markerEntry = markerEntries.get(i);
            if (markerEntry.getAxis() != axis) continue;
            float absDistance = Math.abs(getCoordinate(markerEntry) - y);
            if (absDistance < minDist) {
                minDist = absDistance;
            }
        }
        return minDist;
    }

    /**
     * If no entry sits exactly at xVal, takes the entry the data set picks with the given rounding
     * and then gathers all entries at that entry's x. Each entry is mapped to pixels with its own
     * data set's axis transformer.
     */
    protected List<MarkerDrawer> collectCandidates(ChartDataSet2 dataSet, int dataSetIndex, float xVal, BaseDataSet2.Rounding rounding) {
        ArrayList<MarkerDrawer> markerEntries = new ArrayList<>();
        List<ChartEntry> entries = dataSet.getEntriesForXValue(xVal);
        if (entries.size() == 0) {
            ChartEntry closest = dataSet.getHighlightEntry(xVal, Float.NaN, rounding);
            if (closest != null) {
                entries = dataSet.getEntriesForXValue(closest.getX());
            }
        }
        if (entries.size() == 0) return markerEntries;
        for (ChartEntry entry : entries) {
            PointD pixels = mapView.getHighlightFor(dataSet.getAxisDependency()).getPixelForValues(entry.getX(), entry.getY());
            markerEntries.add(new MarkerDrawer(entry.getX(), entry.getY(), (float) pixels.x, (float) pixels.y, dataSetIndex, dataSet.getAxisDependency()));
        }
        return markerEntries;
    }

    /**
     * Always converts through the left-axis transformer; interpolate reads only the x value of the
     * result.
     */
    protected PointD getPoint(float x, float y) {
        return mapView.getHighlightFor(ChartConfig.AxisPosition.LEFT).getValuesByTouchPoint(x, y);
    }

    @Override
    public MarkerDrawer interpolate(float x, float y) {
        PointD point = getPoint(x, y);
        float xVal = (float) point.x;
        // The point is passed to recycle once x is copied out and is not read again.
        PointD.recycle(point);

        return findNearestItem(xVal, x, y);
    }

    protected float getCoordinate(MarkerDrawer markerEntry) {
        return markerEntry.getY();
    }

    protected MarkerDrawer findNearestItem(float xVal, float x, float y) {
        List<MarkerDrawer> markerEntries = findCandidates(xVal, x, y);
        if (markerEntries.isEmpty()) {
            return null;
        }

        float leftAxisDist = minDistance(markerEntries, y, ChartConfig.AxisPosition.LEFT);
        float rightAxisDist = minDistance(markerEntries, y, ChartConfig.AxisPosition.RIGHT);
        // Ties go to RIGHT; for example, left markers 10 px from y and right markers 6 px away
        // also give RIGHT.
        ChartConfig.AxisPosition axis = leftAxisDist < rightAxisDist ? ChartConfig.AxisPosition.LEFT : ChartConfig.AxisPosition.RIGHT;

        // The chart's maximum highlight distance bounds the search, so a touch farther than that
        // from every candidate returns null.
        float closestDistance = mapView.getMaxHighlightDistance();
        MarkerDrawer closestItem = findClosest(markerEntries, x, y, axis, closestDistance);

        return closestItem;
    }

    protected List<MarkerDrawer> findCandidates(float xVal, float x, float y) {
        this.candidates.clear();
        ChartData data = getDataSet();
        if (data == null) return candidates;
        for (int i = 0, n = data.getDataSetCount(); i < n; i++) {
            ChartDataSet2 dataSet = data.getDataSetByIndex(i);
            // Data sets with icon drawing turned off add no candidates.
            if (dataSet.isDrawIconsEnabled()) {
                List<MarkerDrawer> iCandidates = collectCandidates(dataSet, i, xVal, BaseDataSet2.Rounding.CLOSEST);
                this.candidates.addAll(iCandidates);
            }
        }
        return candidates;
    }

}

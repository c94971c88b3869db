// Replacement for a class of the embedded chart library (MPAndroidChart-like, not served here), written from its
// callers in the tree. A line data set: its points, colour, width and how the line joins them.
package unnamed;

import java.util.List;

public class LayerDataSet extends LineDataSetBase<ChartEntry> implements LineDataSet {
    public enum Mode {
        LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER
    }

    private Mode mode = Mode.LINEAR;
    private float cubicIntensity = 0.2f;
    private boolean drawCircles = true;
    private int lineColor = 0xFF8CEAFF;
    private float width = 2.5f;

    public LayerDataSet(List<ChartEntry> entries, String label) {
        super(entries, label);
    }

    public List<ChartEntry> getEntries() {
        return entries;
    }

    public void setDrawValues(boolean drawValues) {
        this.drawValues = drawValues;
    }

    @Override
    public void setLineWidth(float width) {
        super.setLineWidth(width);
        this.width = width;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public Mode getLayerMode() {
        return mode;
    }

    public void setCubicIntensity(float cubicIntensity) {
        this.cubicIntensity = cubicIntensity;
    }

    public float getCubicIntensity() {
        return cubicIntensity;
    }

    public void setDrawCircles(boolean drawCircles) {
        this.drawCircles = drawCircles;
    }

    public void setColor(int color) {
        this.lineColor = color;
    }

    @Override
    public int getColor() {
        return lineColor;
    }

    @Override
    public boolean isVisible2() {
        return visible;
    }

    @Override
    public float getCircleRadius() {
        return drawCircles ? 4f : 0f;
    }

    @Override
    public int getColorAt2(int i) {
        return lineColor;
    }

    @Override
    public android.graphics.DashPathEffect getDashPathEffect3() {
        return null;
    }

    @Override
    public int getEntryCount2() {
        return entries.size();
    }

    @Override
    public float getFillAlpha() {
        return 0f;
    }

    @Override
    public ScoreCalculator getFormatter() {
        return null;
    }

    @Override
    public float getLineWidth2() {
        return width;
    }

    @Override
    public LineChartDataSet.Mode getMode() {
        return LineChartDataSet.Mode.valueOf(mode.name());
    }

    @Override
    public boolean isDrawFilled2() {
        return false;
    }

    @Override
    public boolean isDrawValues() {
        return drawValues;
    }

    // The data set members its interfaces ask for and no base class gives: plain answers over the points.
    @Override
    public void calcMinMax(float fromX, float toX) {
    }

    @Override
    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (ChartEntry entry : entries) {
            max = Math.max(max, entry.getY());
        }
        return max;
    }

    @Override
    public float getXMax() {
        return entries.isEmpty() ? 0f : entries.get(entries.size() - 1).getX();
    }

    @Override
    public ChartEntry getEntryForXY(float xValue, float closestToY) {
        ChartEntry closest = null;
        for (ChartEntry entry : entries) {
            if (closest == null || Math.abs(entry.getX() - xValue) < Math.abs(closest.getX() - xValue)) {
                closest = entry;
            }
        }
        return closest;
    }

    @Override
    public List<ChartEntry> getEntriesForXValue(float xValue) {
        List<ChartEntry> found = new java.util.ArrayList<>();
        for (ChartEntry entry : entries) {
            if (entry.getX() == xValue) {
                found.add(entry);
            }
        }
        return found;
    }

    @Override
    public ChartEntry getLastEntry() {
        return entries.isEmpty() ? null : entries.get(entries.size() - 1);
    }

    @Override
    public ChartEntry getEntryAt(int index) {
        return entries.get(index);
    }

    @Override
    public float getFormLineWidth() {
        return width;
    }

    @Override
    public float getFormSize() {
        return width;
    }

    @Override
    public float getLineWidth() {
        return width;
    }

    @Override
    public ChartEntry getHighlightEntry(float x, float y, ChartDataSet.Rounding rounding) {
        return getEntryForXY(x, y);
    }

    @Override
    public android.graphics.DashPathEffect getDashPathEffect2() {
        return null;
    }

    @Override
    public boolean isDashClosed() {
        return false;
    }

    @Override
    public boolean isDashEnabled() {
        return false;
    }

    @Override
    public float getStrokeWidth() {
        return width;
    }

    @Override
    public boolean isEnabled() {
        return visible;
    }

    @Override
    public android.graphics.drawable.Drawable getIcon() {
        return null;
    }

    @Override
    public float getAlpha() {
        return 1f;
    }

    @Override
    public int getBackgroundColor() {
        return 0;
    }

    @Override
    public int getTextColor() {
        return lineColor;
    }

    @Override
    public int getEntryIndex(ChartEntry entry) {
        return entries.indexOf(entry);
    }
}

// Replacement for a class of the embedded chart library (MPAndroidChart-like, not served here), written from its
// callers in the tree. A highlighted value: its value and pixel place, which data set holds it, on which axis.
package unnamed;

public class MarkerDrawer {
    private final float x;
    private final float y;
    private final float xPx;
    private final float yPx;
    private final int dataSetIndex;
    private final ChartConfig.AxisPosition axis;
    private float drawX;
    private float drawY;

    public MarkerDrawer(float x, float y, float xPx, float yPx, int dataSetIndex, ChartConfig.AxisPosition axis) {
        this.x = x;
        this.y = y;
        this.xPx = xPx;
        this.yPx = yPx;
        this.dataSetIndex = dataSetIndex;
        this.axis = axis;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getXPx() {
        return xPx;
    }

    public float getYPx() {
        return yPx;
    }

    public int getDataSetIndex() {
        return dataSetIndex;
    }

    public ChartConfig.AxisPosition getAxis() {
        return axis;
    }

    /** The segment of a stacked bar that is highlighted; -1, as here, for the whole entry. */
    public int getStackIndex() {
        return -1;
    }

    /** Where a renderer drew the highlight, in pixels, for the marker to be placed at. */
    public void setDrawPosition(float x, float y) {
        drawX = x;
        drawY = y;
    }
}

// Replacement for a class of the embedded chart library (MPAndroidChart-like, not served here), written from its
// callers in the tree. A highlighted value: where it is and which data set holds it.
package unnamed;

public class MarkerDrawer {
    private final float x;
    private final float y;
    private final int dataSetIndex;

    public MarkerDrawer(float x, float y, int dataSetIndex) {
        this.x = x;
        this.y = y;
        this.dataSetIndex = dataSetIndex;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public int getDataSetIndex() {
        return dataSetIndex;
    }
}

// Replacement for a class of the embedded chart library (MPAndroidChart-like, not served here), written from its
// callers in the tree. One bar of a bar data set.
package unnamed;

public class BarEntry extends ChartEntry {
    public BarEntry(float x, float y) {
        super(x, y);
    }

    public float getValue() {
        return getY();
    }
}

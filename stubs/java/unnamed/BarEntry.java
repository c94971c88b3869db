// Replacement for a class of the embedded chart library (MPAndroidChart-like, not served here), written from its
// callers in the tree. One bar of a bar data set (a stacked bar would hold its segments' values; nothing builds one).
package unnamed;

public class BarEntry extends ChartEntry {
    private float[] yVals;
    private Range[] ranges = new Range[0];
    private float positiveSum;
    private float negativeSum;

    public BarEntry(float x, float y) {
        super(x, y);
    }

    public float getValue() {
        return getY();
    }

    public float[] getYVals() {
        return yVals;
    }

    public boolean isStacked() {
        return yVals != null;
    }

    public Range[] getRanges() {
        return ranges;
    }

    public float getPositiveSum() {
        return positiveSum;
    }

    /** The size of the negative segments' sum, as a positive number. */
    public float getNegativeSum() {
        return negativeSum;
    }
}

// Replacement for a class of the embedded chart library (MPAndroidChart-like, not served here), written from its
// callers in the tree. One bar of a bar data set; a stacked bar holds its segments' values (yVals), its y is their sum.
package unnamed;

public class BarEntry extends ChartEntry {
    private float[] yVals;
    private Range[] ranges = new Range[0];
    private float positiveSum;
    private float negativeSum;

    public BarEntry(float x, float y) {
        super(x, y);
    }

    /** A stacked bar: positive segments stack up from 0, negative ones up from minus their sum toward 0. */
    public BarEntry(float x, float[] yVals) {
        super(x, 0f);
        this.yVals = yVals;
        for (float value : yVals) {
            if (value < 0f) {
                negativeSum -= value;
            } else {
                positiveSum += value;
            }
        }
        ranges = new Range[yVals.length];
        float posY = 0f;
        float negY = -negativeSum;
        for (int i = 0; i < yVals.length; i++) {
            float value = Math.abs(yVals[i]);
            if (yVals[i] < 0f) {
                ranges[i] = new Range(negY, negY + value);
                negY += value;
            } else {
                ranges[i] = new Range(posY, posY + value);
                posY += value;
            }
        }
        setY(positiveSum - negativeSum);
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

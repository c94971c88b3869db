/*
 * Turns range-change events into direction callbacks, looking only at delta and ignoring the range
 * bounds.
 */
package unnamed;

abstract class ThresholdSwipeListener implements GenderListener {

    private int threshold = 2;

    @Override
    public void onRangeChanged(int selectedMin, int selectedMax, int totalMin, int totalMax, int delta) {
        // Only a delta whose magnitude exceeds 2 fires. Delta 3 calls onPositive, -3 calls
        // onNegative, and -2 through 2 call nothing.
        if (Math.abs(delta) > threshold) {
            if (delta > 0) {
                onPositive();
            } else {
                onNegative();
            }
        }
    }

    public abstract void onPositive();

    public abstract void onNegative();
}

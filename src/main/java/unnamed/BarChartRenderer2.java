/*
 * Converts the entries of a data set into bar rectangles for BarBuffer. Each entry's x sets a band
 * of width barWidth, used as top and bottom, and its y values set the left and right extent. An
 * entry with stack values gives one rectangle per segment when containsStacks is set; otherwise it
 * gives one rectangle from zero to y. finish() is called once after all entries are added.
 */
package unnamed;

public class BarChartRenderer2 extends BarBuffer {
    public BarChartRenderer2(int lines, int dashColor, boolean start) {
        super(lines, dashColor, start);
    }

    @Override
    public void feed(ListItemStyle dataSet) {
        // Only the first entryCount * phaseX entries are processed. For example, 10 entries with
        // phaseX 0.45 give 4.5, so indices 0 to 4 pass the index < size test.
        float size = dataSet.getEntryCount() * this.phaseX;
        float barWidthHalf = this.barWidth / 2.0F;

        for (int index = 0; index < size; index++) {
            BarEntry entry = dataSet.getEntryForIndex(index);
            if (entry == null)
                continue;
            float x = entry.getX();
            float y = entry.getY();
            float[] vals = entry.getYVals();
            if (this.containsStacks && vals != null) {
                // Negative segments stack upward from minus the entry's negative sum toward zero,
                // and positive segments stack upward from zero. With vals {3, -2, 4} and a
                // negative sum of 2, the segments are [0,3], [-2,0] and [3,7].
                float negY = -entry.getNegativeSum();
                float posY = 0.0F;

                for (int k = 0; k < vals.length; ++k) {
                    float value = vals[k];
                    float yStart;
                    float yEnd;
                    if (value >= 0.0F) {
                        yStart = posY;
                        yEnd = value + posY;
                        posY = yEnd;
                    } else {
                        yStart = negY;
                        yEnd = Math.abs(value) + negY;
                        negY = Math.abs(value) + negY;
                    }

                    float bottom = x - barWidthHalf;
                    float top = x + barWidthHalf;
                    float left;
                    float right;
                    // When inverted, left takes the larger end and right the smaller, which
                    // mirrors the bar.
                    if (this.inverted) {
                        left = yStart >= yEnd ? yStart : yEnd;
                        right = yStart <= yEnd ? yStart : yEnd;
                    } else {
                        right = yStart >= yEnd ? yStart : yEnd;
                        left = yStart <= yEnd ? yStart : yEnd;
                    }

                    // Both ends of a stacked segment are scaled by phaseY.
                    float phaseY = this.phaseY;
                    addBar(left * phaseY, top, right * phaseY, bottom);
                }
            } else {
                float bottom = x - barWidthHalf;
                float top = x + barWidthHalf;
                float left;
                float right;
                if (this.inverted) {
                    left = y >= 0.0F ? y : 0.0F;
                    right = y <= 0.0F ? y : 0.0F;
                } else {
                    right = y >= 0.0F ? y : 0.0F;
                    left = y <= 0.0F ? y : 0.0F;
                }

                // Here one side is always 0, so only the side holding y is scaled by phaseY. For y
                // = 0, left is scaled, and 0 stays 0.
                if (right > 0.0F) {
                    right *= this.phaseY;
                } else {
                    left *= this.phaseY;
                }

                addBar(left, top, right, bottom);
            }
        }

        finish();
    }
}

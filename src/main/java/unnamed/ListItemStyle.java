package unnamed;

import java.util.List;

/**
 * Also a CountedCollection of BarEntry, alongside these text and padding values.
 */
public interface ListItemStyle extends CountedCollection<BarEntry> {

    boolean isBold();

    int getMaxLines();

    String[] getFontNames();

    float getLetterSpacing();

    int getTextColor();

    int getPaddingStart();

    int getPaddingEnd();

    // The bar data set members the bar renderers and highlighters call.
    boolean isStacked();

    /** The number of segments of a stacked entry. */
    int getStackSize();

    int getColor();

    int getHighlightColor();

    int getHighlightAlpha();

    int getBarBorderColor();

    float getBarBorderWidth();

    int getBarShadowColor();

    int getValueTextColor(int index);

    /** The offset, in dp, of the icons drawn by the values. */
    ChartLayout getIconsOffset();

    /** A gradient as its start and end colours; null where the bars are plain. */
    int[] getGradientColor();

    List<int[]> getGradientColors();

    int[] getGradientColorAt(int index);

}

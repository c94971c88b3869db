package unnamed;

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

}

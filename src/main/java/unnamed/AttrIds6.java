/*
 * Holds integer attribute resource ids as compile-time constants, one per styling property such as
 * background, corner radius, sizes, padding and colors.
 */
package unnamed;

public final class AttrIds6 {
    /**
     * Constants are inlined into the code that reads them, so changing one requires rebuilding
     * those callers.
     */
    public static final int attrBackground = 2130968947;
    public static final int attrCornerRadius = 2130968979;
    public static final int attrElevation = 2130969501;
    public static final int attrHeight = 2130969503;
    public static final int attrIconSize = 2130968984;
    public static final int attrMargin = 2130968763;
    public static final int attrPaddingEnd = 2130969507;
    public static final int attrPaddingStart = 2130969509;
    public static final int attrStrokeColor = 2130969667;
    public static final int attrTextSize = 2130969564;
    public static final int attrTintColor = 2130969668;
    public static final int attrWidth = 2130969508;
}

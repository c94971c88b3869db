/*
 * Gathers attribute ids and arrays of attribute ids as public constants. The static block fills
 * the arrays once, when the class is first loaded.
 */
package unnamed;

public final class AttrIds {
    public static final int DEFAULT_VALUE;
    /** The theme colours of a user row's avatar: its placeholder's tint and its border. */
    public static final int attrCornerRadius = android.R.attr.colorBackground;
    /**
     * Holds the platform's colorForeground attribute id, whatever its name suggests.
     */
    public static final int attrSubtitle = android.R.attr.colorForeground;
    public static final int[] attrsCompound;
    public static final int[] attrsBorder;
    public static final int[] attrsShape;
    public static final int[] attrsTheme;
    public static final int[] attrsIcon;
    public static final int[] attrsToolbar;
    public static final int[] attrsDefault;

    static {
        // Because it is assigned in the static block and not inline, DEFAULT_VALUE is not a
        // compile-time constant, so readers fetch it from the class at run time.
        DEFAULT_VALUE = 0;
        // attrsCompound and attrsIcon begin with the same id, and attrsDefault's single id is also
        // the first id of attrsToolbar.
        attrsCompound = new int[]{16843173, 16843551, 16844359, 2130968627, 2130969194};
        attrsBorder = new int[]{2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083};
        attrsShape = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969075, 2130969084, 2130969085,
                2130969086, 2130969891};
        attrsTheme = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
                16844048, 16844049, 16844050, 16844051};
        attrsIcon = new int[]{16843173, 16844052};
        attrsToolbar = new int[]{16842948, 16842987, 16842993, 2130969040, 2130969041, 2130969042, 2130969043,
                2130969044, 2130969206, 2130969540, 2130969609, 2130969621};
        attrsDefault = new int[]{16842948};
    }
}

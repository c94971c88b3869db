/*
 * Constant int arrays, each sorted ascending, plus zero-based index constants into them.
 */
package unnamed;

public final class StyleableAttrs {

    /**
     * Keep each array's order. The index constants below refer to positions, not ids, so inserting
     * or reordering an entry shifts every later index.
     */
    public static final int[] FONT_ATTRS = new int[]{
            16844082,
            16844083,
            16844095,
            16844143,
            16844144,
            2130969075,
            2130969084,
            2130969085,
            2130969086,
            2130969891
    };

    public static final int[] GRADIENT_ATTRS = new int[]{
            16843165,
            16843166,
            16843169,
            16843170,
            16843171,
            16843172,
            16843265,
            16843275,
            16844048,
            16844049,
            16844050,
            16844051
    };

    public static final int[] LAYOUT_PARAM_ATTRS = new int[]{
            16842931,
            2130969207,
            2130969208,
            2130969209,
            2130969258,
            2130969268,
            2130969269
    };

    public static final int[]  LAYOUT_CONTAINER_ATTRS = new int[]{
            2130969193,
            2130969638
    };

    /**
     * Its first id also opens COLOR_STATE_ITEM_ATTRS, so both arrays place it at index 0.
     */
    public static final int[]  GRADIENT_ITEM_ATTRS = new int[]{
            16843173,
            16844052
    };

    public static final int[]  FONT_FAMILY_ATTRS = new int[]{
            2130969077,
            2130969078,
            2130969079,
            2130969080,
            2130969081,
            2130969082,
            2130969083
    };

    public static final int[] COLOR_STATE_ITEM_ATTRS = new int[]{
            16843173,
            16843551,
            16844359,
            2130968627,
            2130969194
    };

    /**
     * The LAYOUT constants run 0 to 6, matching the seven entries of LAYOUT_PARAM_ATTRS, and the
     * CONTAINER constants 0 and 1 match the two of LAYOUT_CONTAINER_ATTRS. The names count from
     * one, so FOURTH is index 3.
     */
    public static final int ATTR_INDEX_LAYOUT_FIRST = 0;
    public static final int ATTR_INDEX_LAYOUT_SECOND = 1;
    public static final int ATTR_INDEX_LAYOUT_SEVENTH = 6;
    public static final int ATTR_INDEX_LAYOUT_SIXTH = 5;
    public static final int ATTR_INDEX_LAYOUT_FOURTH = 3;
    public static final int ATTR_INDEX_LAYOUT_FIFTH = 4;
    public static final int ATTR_INDEX_CONTAINER_SECOND = 1;
    public static final int ATTR_INDEX_CONTAINER_FIRST = 0;
    public static final int ATTR_INDEX_LAYOUT_THIRD = 2;
}

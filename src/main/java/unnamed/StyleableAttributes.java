/*
 * Holds integer mode constants and arrays of attribute resource ids, grouped by the kind of
 * styling they describe.
 */
package unnamed;

public final class StyleableAttributes {

    /**
     * modeDefault shares 0 with modeOff and modeAlt shares 1 with modeOn, so a stored value alone
     * cannot tell either pair apart.
     */
    public static final int modeDefault = 0;
    public static final int modeOff = 0;
    public static final int modeOn = 1;
    public static final int modeAuto = 2;
    public static final int modeAlt = 1;

    // Attribute resource ids
    public static final int[] colorAttrs = new int[] {
            16843173,
            16843551,
            16844359,
            2130968627,
            2130969194
    };
    /**
     * Entries in every array here are in ascending numeric order; inserting an id must keep that
     * order and shifts the position of each later entry.
     */
    public static final int[] sizeAttrs = new int[] {
            2130969077,
            2130969078,
            2130969079,
            2130969080,
            2130969081,
            2130969082,
            2130969083
    };
    public static final int[] textAttrs = new int[] {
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
    /**
     * fillAttrs repeats two of these three ids, and frameAttrs shares its first id with
     * colorAttrs.
     */
    public static final int[] borderAttrs = new int[] {
            16842755,
            16842960,
            16842961
    };
    public static final int[] fillAttrs = new int[] {
            16842755,
            16842961
    };
    public static final int[] textLayoutAttrs = new int[] {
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
    public static final int[] frameAttrs = new int[] {
            16843173,
            16844052
    };

}

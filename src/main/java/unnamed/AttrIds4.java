/*
 * Groups integer attribute resource identifiers as named constants, so other code can refer to
 * them by name instead of by raw number.
 */
package unnamed;

public final class AttrIds4 {
    public static final int attrSubtitle = 2130970191;
    public static final int attrCornerRadius = 2130970268;
    public static final int attrIconSize = 2130970334;
    public static final int attrBackground = 2130970029;
    public static final int attrAccent = 2130969956;
    public static final int attrStrokeWidth = 2130970336;
    public static final int attrTint = 2130970335;
}

/*
 * Holds three color resource identifiers as integer constants, used by reference.
 */
package unnamed;

public final class ColorRes {
    public static final int colorBackground = 2130970333;
    public static final int colorAccent = 2130969961;
    public static final int colorPrimary = 2130969956;
}

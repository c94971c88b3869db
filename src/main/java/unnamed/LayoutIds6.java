/*
 * Holds two integer layout resource ids as named constants.
 */
package unnamed;

public final class LayoutIds6 {
    public static final int LAYOUT_7F0D005D = 2131558493;
    public static final int LAYOUT_7F0D003D = 2131558461;
}

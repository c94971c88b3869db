/*
 * Holds a single layout resource id constant, assigned in a static initializer.
 */
package unnamed;

public final class MiniPlayerLayoutIds {
    public static final int LAYOUT_ID;

    static {
        LAYOUT_ID = 2130970329;
    }
}

/*
 * Holds a single int layout resource id constant.
 */
package unnamed;

public final class LayoutIds3 {
    public static final int layoutRes = 2130969961;

}

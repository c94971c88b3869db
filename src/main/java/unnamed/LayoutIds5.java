/*
 * Exposes a single integer resource id as a public compile-time constant.
 */
package unnamed;

public final class LayoutIds5 {
    public static final int layoutResId = 2130969533;
}

/*
 * Holds one Android layout resource id as a compile-time constant.
 */
package unnamed;

public final class ResourceIds20 {
    public static final int layoutResId = 2130968898;
}

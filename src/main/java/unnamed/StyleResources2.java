/*
 * Two int constants; because they are compile-time constants, they are inlined into callers.
 */
package unnamed;

public final class StyleResources2 {
    public static final int styleIdPrimary = 2131886280;

    public static final int styleIdSecondary = 2131886279;
}

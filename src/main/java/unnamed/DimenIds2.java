/*
 * Exposes a single integer resource id as a public compile-time constant.
 */
package unnamed;

public final class DimenIds2 {
    public static final int dimenResId = 0x7f0700dd;
}

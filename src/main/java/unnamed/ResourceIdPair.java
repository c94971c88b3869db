/*
 * Holds two public static int constants named as resource identifiers.
 */
package unnamed;

public final class ResourceIdPair {
    public static final int resId7f1204ce = 2131887310;
    public static final int resId7f12001e = 2131886110;
}

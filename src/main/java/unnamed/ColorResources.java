/*
 * Holds one compiled resource id for the accent colour as a plain int constant.
 */
package unnamed;

public final class ColorResources {
    public static final int colorAccent = 2131034136;
}

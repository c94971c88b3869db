/*
 * Holds a single compile-time constant, ICON_RES_ID.
 */
package unnamed;

public final class ResourceIds17 {

    public static final int ICON_RES_ID = 2130968751;
}

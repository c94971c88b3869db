/*
 * Holds a single int constant that other code refers to by name.
 */
package unnamed;

public final class ResourceIdHolder {

    public static final int resourceId = 0x7f050019;
}

/*
 * Holds a single integer resource identifier as a compile-time constant.
 */
package unnamed;

public final class ResourceIds2 {
    public static final int RESOURCE_ID = 2131558980;
}

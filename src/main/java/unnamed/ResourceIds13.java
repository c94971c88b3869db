/*
 * Holds one Android resource id as a compile-time int constant.
 */
package unnamed;

public final class ResourceIds13 {
    public static final int resourceId = 2131887319;
}

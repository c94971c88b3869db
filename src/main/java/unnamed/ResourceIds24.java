/*
 * Holds a single layout resource id as a compile-time constant.
 */
package unnamed;

public final class ResourceIds24 {
   public static final int LAYOUT_ID = 2130969300;
}

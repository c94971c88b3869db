/*
 * Holds one int constant assigned in the static initializer, so its value is not inlined into
 * callers.
 */
package unnamed;

public final class ResourceIdsB2 {
   public static final int resourceId;

   static {
      resourceId = 2131362359;
   }
}

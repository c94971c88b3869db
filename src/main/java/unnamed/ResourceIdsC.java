/*
 * Holds three int constants assigned once in the static initializer, so their values are not
 * inlined into callers.
 */
package unnamed;

public final class ResourceIdsC {
   public static final int firstId;
   public static final int secondId;
   public static final int thirdId;

   static {
      firstId = 2131427375;
      secondId = 2131427363;
      thirdId = 2131427331;
   }
}

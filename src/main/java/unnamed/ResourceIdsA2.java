/*
 * Holds two int constants set in the static initializer. Because they are assigned there, they are
 * not compile-time constants and are not inlined into callers.
 */
package unnamed;

public final class ResourceIdsA2 {
   public static final int first;
   public static final int second;

   static {
      first = 2131100530;
      second = 2131100513;
   }
}

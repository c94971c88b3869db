/*
 * Two static hooks that accept an int and do nothing, so calls to them have no effect.
 */
package unnamed;

public class NoOpReporter {
   public static void reportEvent(int value) {
   }

   public static void reportCode(int value) {
   }
}

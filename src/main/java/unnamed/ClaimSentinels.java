/*
 * Holds two shared StringWrapper marker constants; UNDEFINED is reachable only through
 * getUndefined.
 */
package unnamed;

public final class ClaimSentinels {
   private static final StringWrapper UNDEFINED = new StringWrapper("UNDEFINED");
   public static final StringWrapper REUSABLE_CLAIMED = new StringWrapper("REUSABLE_CLAIMED");

   public static final StringWrapper getUndefined() {
      return UNDEFINED;
   }
}

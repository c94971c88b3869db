/*
 * Holds three integer resource identifiers as compile-time constants.
 */
package unnamed;

public final class ResourceIds14 {
   public static final int ids = 2131887320;
   public static final int idsAlt = 2131886499;
   public static final int idsDefault = 2131886498;
}

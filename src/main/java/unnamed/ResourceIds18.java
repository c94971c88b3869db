/*
 * Holds six spacing constants as fixed integer resource identifiers, referenced by size name.
 */
package unnamed;

public final class ResourceIds18 {
   public static final int spacingTiny = 2131165394;
   public static final int spacingLarge = 2131165420;
   public static final int spacingXLarge = 2131165421;
   public static final int spacingMedium = 2131165393;
   public static final int spacingSmall = 2131165392;
   public static final int spacingHuge = 2131165422;
}

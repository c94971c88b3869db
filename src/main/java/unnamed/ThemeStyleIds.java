/*
 * Three int style identifiers held as compile-time constants, copied into each class that reads
 * them.
 */
package unnamed;

public final class ThemeStyleIds {
   public static final int styleIdB = 2131558909;
   public static final int styleIdNew3 = 2131558864;
   public static final int styleIdS = 2131558863;
}

/*
 * Three int theme identifiers held as compile-time constants, copied into each class that reads
 * them.
 */
package unnamed;

public final class ThemeIds2 {
   public static final int themeIdB = 2131887543;
   public static final int themeIdNew3 = 2131887537;
   public static final int themeIdS = 2131887516;
}

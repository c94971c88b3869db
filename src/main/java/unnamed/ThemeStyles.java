/*
 * Five named integer constants for theme styles, each a fixed value.
 */
package unnamed;

public final class ThemeStyles {
  public static final int dialogTheme = 2131886643;
  public static final int sheetTheme = 2131886711;
  public static final int splashTheme = 2131886882;
  public static final int appTheme = 2131886416;
  public static final int emptyTheme = 2131886264;
}

/*
 * Holds one named compile-time int constant, which javac inlines wherever it is read.
 */
package unnamed;

public final class ThemeResourceIds2 {
    public static final int dialogThemeId = 2131755024;
}

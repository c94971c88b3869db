/*
 * Holds one fixed integer identifier as an inlined compile-time constant.
 */
package unnamed;

public final class ThemeIds3 {
    public static final int themeId = 2131887320;
}

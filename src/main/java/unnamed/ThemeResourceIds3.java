/*
 * Holds a single style resource identifier as an inlined compile-time constant.
 */
package unnamed;

public final class ThemeResourceIds3 {
    public static final int themeStyle = 2131952451;
}

/*
 * Holds one style resource id as a compile-time constant.
 */
package unnamed;

public final class ThemeRes {
    public static final int themeResId = 2131952043;
}

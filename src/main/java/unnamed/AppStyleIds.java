/*
 * Holds one style resource id, assigned once in the static initializer.
 */
package unnamed;

public final class AppStyleIds {

    public static final int APP_STYLE_ID;

    static {
        APP_STYLE_ID = 2131952586;
    }

}

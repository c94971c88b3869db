/*
 * Holds two integer resource id constants, named as attribute ids.
 */
package unnamed;

public final class ThemeResourceIds {
    public static final int firstAttrId = 2131099704;
    public static final int secondAttrId = 2131099703;
}

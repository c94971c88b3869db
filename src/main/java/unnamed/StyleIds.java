/*
 * Holds three style resource ids as compile-time int constants.
 */
package unnamed;

public final class StyleIds {
    public static final int themeIdPrimary = 2131887692;
    public static final int themeIdSecondary = 2131887493;
    public static final int themeIdTertiary = 2131887360;
}

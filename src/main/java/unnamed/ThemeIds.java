/*
 * Holds four int constants that the static initializer assigns once, when the class loads; they
 * cannot change after that.
 */
package unnamed;

public final class ThemeIds {
    public static final int themeAttrB;
    public static final int themeAttrD;
    public static final int themeAttrNew;
    public static final int themeAttrS;

    static {
        themeAttrB = 2130970289;
        themeAttrD = 2130970334;
        themeAttrNew = 2130970246;
        themeAttrS = 2130969919;
    }
}

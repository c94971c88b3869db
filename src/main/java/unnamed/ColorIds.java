/*
 * Holds two int colour constants: a fixed resource id and the platform black.
 */
package unnamed;

public final class ColorIds {
    public static final int colorRes = 2131100463;
    public static final int themeProperty = android.R.color.black;
}

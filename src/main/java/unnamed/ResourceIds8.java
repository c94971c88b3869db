/*
 * Holds three color resource ids as integer constants set in a static block, plus a shadow color
 * id taken from the app's R class.
 */
package unnamed;

public final class ResourceIds8 {
    public static final int colorA;
    public static final int colorB;
    public static final int colorC;
    public static final int shadowColor = com.uma.musicvl.R.color.vk_icon_shadow;

    static {
        colorA = 2131100564;
        colorB = 2131100550;
        colorC = 2131100475;
    }
}

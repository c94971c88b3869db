package unnamed;

/** Stand-in of the VK SDK's resource ids that ThemeTints names, which the tree lacks: the theme's background colour. */
public final class LayoutIds {
    public static final int themeProperty = android.R.attr.colorBackground;

    private LayoutIds() {
    }
}

package unnamed;

/** Stand-in of the VK SDK's resource ids that ThemeTints and ConfirmationDialog name, which the tree lacks: the theme's background colour, the confirmation sheet's layouts. */
public final class LayoutIds {
    public static final int themeProperty = android.R.attr.colorBackground;
    public static final int DEFAULT_LAYOUT = LayoutRes2.confirmation_sheet;
    public static final int ALT_LAYOUT = LayoutRes2.confirmation_sheet_alt;

    private LayoutIds() {
    }
}

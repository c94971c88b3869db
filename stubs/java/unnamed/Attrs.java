package unnamed;

/** Stand-in of the VK SDK's theme attributes of its phone validation sheet, snackbar and search params, which the tree lacks: the theme's accent. */
public final class Attrs {
    public static final int dialogIconTint = android.R.attr.colorAccent;
    public static final int snackbar_color = android.R.attr.colorAccent;
    /** The people search params' spinners' tint. */
    public static final int attrBackground = android.R.attr.colorBackground;

    private Attrs() {
    }
}

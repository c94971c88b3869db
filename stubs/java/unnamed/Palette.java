package unnamed;

/** Stand-in of the VK SDK's colour attributes, which the tree lacks: the accent that marks the current choice of a sheet. */
public final class Palette {
    public static final int accent = androidx.appcompat.R.attr.colorAccent;

    private Palette() {
    }
}

package unnamed;

/** Stand-in of the VK SDK's colour helper, which the tree lacks: whether dark content reads on a colour. */
public final class ColorUtils {
    private ColorUtils() {
    }

    public static boolean isColorLight(int color) {
        return androidx.core.graphics.ColorUtils.calculateLuminance(color) > 0.5;
    }
}

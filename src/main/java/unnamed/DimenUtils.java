package unnamed;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * Helper method for converting dp units into pixels.
 */
public final class DimenUtils {

    /**
     * Converts density-independent pixels into actual pixels.
     *
     * @param resources The device's {@link Resources}.
     * @param dp        The number of density-independent pixels.
     * @return The number of actual pixels.
     */
    public static int dpToPx(Resources resources, int dp) {
        // applyDimension returns a float, and the cast truncates toward zero. For example, 3 dp at
        // density 1.5 gives 4.5, which becomes 4 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                resources.getDisplayMetrics());
    }

    /** The same conversion for a fractional size, without truncation. */
    public static float dpToPx(Resources resources, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }
}

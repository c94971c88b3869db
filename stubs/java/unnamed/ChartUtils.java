// Replacement for a class of the embedded chart library (MPAndroidChart-like, not served here), written from its
// callers in the tree. Screen and text measures of the chart renderers.
package unnamed;

import android.graphics.Paint;
import android.os.Build;

public final class ChartUtils {
    private ChartUtils() {
    }

    public static float convertDpToPixel(float dp) {
        return DimenUtils2.dpToPxF(dp);
    }

    public static float dpToPx(float dp) {
        return convertDpToPixel(dp);
    }

    /** A line width, given in dp, in pixels. */
    public static float clamp(float widthDp) {
        return convertDpToPixel(widthDp);
    }

    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    public static FloatFormatter getDefaultFormatter() {
        return new DecimalPlacesFormatter(1);
    }

    public static int calcTextWidth(Paint paint, String text) {
        return (int) paint.measureText(text);
    }
}

package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;

/**
 * Screen and layout helpers of the ad views.
 */
public final class ViewLayoutUtils {
    private ViewLayoutUtils() {
    }

    /** The full screen size in pixels, or 0 x 0 when the context shows no display. */
    public static Point getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }
}

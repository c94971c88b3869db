/*
 * Answers screen questions for layouts: pixel sizes from the system's display metrics, the full
 * display size from the window manager, narrow, landscape and tablet tests from a context's
 * configuration, and a switch that keeps an activity's screen awake.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * The screen facts the SDK's layouts ask for (its dp sizes go through DimenUtils.dpToPx).
 */
public final class DimenUtils2 {

    private DimenUtils2() {
    }

    /**
     * Resources.getSystem() needs no context, so the width and height getters take no argument.
     * They can be smaller than getPhysicalDisplaySize, which counts the whole display.
     */
    private static DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    /** A screen narrower than 360dp, on which the sign-in screens drop their toolbar picture. */
    public static boolean isNarrowScreen(Context context) {
        // screenWidthDp is the width in the current orientation. A 340dp-wide phone is narrow in
        // portrait, but turned to 700dp it is not.
        return context.getResources().getConfiguration().screenWidthDp < 360;
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    public static Point getPhysicalDisplaySize(Context context) {
        Point size = new Point();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealSize(size);
        return size;
    }

    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isTablet(Context context) {
        // smallestScreenWidthDp does not change on rotation. 600dp counts as a tablet and 599dp
        // does not.
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static void setKeepScreenOn(Activity activity, boolean keepOn) {
        // The flag belongs to the activity's window, so it lasts only while that window is shown.
        if (keepOn) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}

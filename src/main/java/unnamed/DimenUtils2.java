package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * Density-independent sizes of the SDK's views turned into pixels of this screen, and the screen
 * facts its layouts ask for.
 */
public final class DimenUtils2 {
    public static final DimenUtils2 INSTANCE = new DimenUtils2();

    private DimenUtils2() {
    }

    private static DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    public static float dpToPxF(float dp) {
        return dp * metrics().density;
    }

    /** Rounded to the nearest pixel. */
    public static int dpToPx(float dp) {
        return Math.round(dpToPxF(dp));
    }

    public static int dpToPx(int dp) {
        return dpToPx((float) dp);
    }

    public static int dp(int dp) {
        return dpToPx(dp);
    }

    public static int dp(float dp) {
        return dpToPx(dp);
    }

    public static int toPx(int dp) {
        return dpToPx(dp);
    }

    public static int fractionToPx(float dp) {
        return dpToPx(dp);
    }

    public static float toPxFloat(float dp) {
        return dpToPxF(dp);
    }

    public static float toPxF(float dp) {
        return dpToPxF(dp);
    }

    public static float dpFloat(float dp) {
        return dpToPxF(dp);
    }

    /** A screen narrower than 360dp, on which the sign-in screens drop their toolbar picture. */
    public static boolean isNarrowScreen(Context context) {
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
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static void setKeepScreenOn(Activity activity, boolean keepOn) {
        if (keepOn) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}

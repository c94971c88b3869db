package unnamed;

import android.os.Build;

/**
 * Runtime helpers to verify the required Android SDK level.
 */
public final class DeviceSdkChecks {

    /**
     * These flag checks read no device state and always return true, unlike the SDK checks below.
     */
    public static boolean isFlagOneEnabled() {
        return true;
    }

    public static boolean isFlagTwoEnabled() {
        return true;
    }

    public static boolean isFlagThreeEnabled() {
        return true;
    }

    public static boolean isFlagFourEnabled() {
        return true;
    }

    public static boolean isFlagFiveEnabled() {
        return true;
    }

    public static boolean isFlagSixEnabled() {
        return true;
    }


    /**
     * Returns true on R and later. Every check here is inclusive, so a device running exactly the
     * named level passes.
     */
    public static boolean isAtLeastR() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    /**
     * Returns {@code true} on Q and later.
     */
    public static boolean isAtLeastQ() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /**
     * Returns {@code true} on P and later.
     */
    public static boolean isAtLeastP() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    /**
     * Returns {@code true} on O and later.
     */
    public static boolean isAtLeastO() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }


    /**
     * Returns {@code true} on N and later.
     */
    public static boolean isAtLeastN() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }
}

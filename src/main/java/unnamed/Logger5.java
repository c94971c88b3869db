/*
 * Writes messages to the Android log under one fixed tag at debug, info, warning or error level.
 * log and debug both write at debug level.
 */
package unnamed;

import android.util.Log;

/**
 * Log of the ad SDK code, under one tag.
 */
public final class Logger5 {
    private static final String TAG = "myTarget";

    private Logger5() {
    }

    public static void log(String message) {
        // String.valueOf turns a null message into the text "null" before it reaches Log.
        Log.d(TAG, String.valueOf(message));
    }

    public static void debug(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void info(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void warn(String message) {
        Log.w(TAG, String.valueOf(message));
    }

    public static void error(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}

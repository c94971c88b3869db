/*
 * Sends every message to Android logcat under one fixed tag, with one method pair per level. The
 * throwable overloads take the throwable first but pass it to Log after the message.
 */
package unnamed;

import android.util.Log;

/** The SDK's logcat output, one method a level, with or without a throwable. */
public final class AppLog {
    /**
     * All SDK lines share this tag, so filtering logcat by it shows every level at once.
     */
    private static final String TAG = "AppLog";

    private AppLog() {
    }

    public static void verbose(String message) {
        Log.v(TAG, message);
    }

    public static void verbose(Throwable throwable, String message) {
        Log.v(TAG, message, throwable);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void debug(Throwable throwable, String message) {
        Log.d(TAG, message, throwable);
    }

    public static void warning(String message) {
        Log.w(TAG, message);
    }

    public static void warning(Throwable throwable, String message) {
        Log.w(TAG, message, throwable);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void error(Throwable throwable, String message) {
        Log.e(TAG, message, throwable);
    }
}

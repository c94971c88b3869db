package unnamed;

import android.util.Log;

/** Stand-in for the VK SDK's error logger, which the tree lacks: logError, as ToggleJson calls it, writes to the system log. */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void logError(String message) {
        Log.e("ErrorLogger", message);
    }
}

/*
 * Sends Lottie log messages to Logcat under the LOTTIE tag. Each distinct warning text is logged
 * once, tracked in a static set shared by all instances. Debug and error output appear only when
 * LottieFlags.debug is set.
 */
package unnamed;

import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class LottieLogcatLogger implements LottieLogHandler {
    private static final Set<String> loggedMessages = new HashSet<>();

    @Override
    public void warning(String text, Throwable ex) {
        // The set is never cleared, so a repeated text stays silent for the life of the process.
        if (!loggedMessages.contains(text)) {
            Log.w("LOTTIE", text, ex);
            loggedMessages.add(text);
        }
    }

    @Override
    public void warning(String text) {
        warning(text, null);
    }

    public void debug(String text, Throwable ex) {
        if (LottieFlags.debug) {
            Log.d("LOTTIE", text, ex);
        }
    }

    @Override
    public void debug(String text) {
        debug(text, null);
    }

    @Override
    public void error(String text, Throwable ex) {
        if (LottieFlags.debug) {
            Log.d("LOTTIE", text, ex);
        }
    }
}

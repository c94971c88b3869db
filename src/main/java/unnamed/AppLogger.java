/*
 * Static Android logging helpers that drop messages below a global level and can add a formatted
 * throwable to the text. Each level method checks logLevel against its own threshold. The
 * WithThrowable variants first build their text through appendThrowable, and toLogString decides
 * how much of the throwable is shown.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import java.net.UnknownHostException;

import org.checkerframework.dataflow.qual.Pure;

public final class AppLogger {
    /**
     * Read by toLogString; when false, only the throwable's message is logged instead of its full
     * stack trace.
     */
    private static boolean stackTraceEnabled;
    /**
     * Lowest level that is logged: debug needs 0, info at most 1, warn at most 2 and error at most
     * 3, so the default 0 lets every level through.
     */
    private static int logLevel;

    static {
        stackTraceEnabled = true;
        logLevel = 0;
    }

    @Pure
    private static boolean isUnknownHost(final Throwable t) {
        // Walks the whole cause chain, so a wrapped UnknownHostException is also found.
        for (Throwable cause = t; cause != null; cause = cause.getCause()) {
            if (cause instanceof UnknownHostException) {
                return true;
            }
        }
        return false;
    }

    @Pure
    public static void error(final String tag, final String message) {
        if (logLevel <= 3) {
            Log.e(tag, message);
        }
    }

    @Pure
    public static void errorWithThrowable(final String tag, final String message, final Throwable t) {
        error(tag, appendThrowable(message, t));
    }

    @Pure
    public static void info(final String tag, final String message) {
        if (logLevel <= 1) {
            Log.i(tag, message);
        }
    }

    @Pure
    public static void infoWithThrowable(final String tag, final String message, final Throwable t) {
        info(tag, appendThrowable(message, t));
    }

    @Pure
    private static String appendThrowable(final String message, final Throwable t) {
        final String throwableString = toLogString(t);
        String out = message;
        if (!TextUtils.isEmpty(throwableString)) {
            // Puts each trace line under the message, indented by two spaces, with a newline at
            // the end; a null or empty trace leaves the message as it is.
            out = out + "\n  " + throwableString.replace("\n", "\n  ") + '\n';
        }
        return out;
    }

    @Pure
    public static void debug(final String tag, final String message) {
        if (logLevel == 0) {
            Log.d(tag, message);
        }
    }

    @Pure
    public static void warn(final String tag, final String message) {
        if (logLevel <= 2) {
            Log.w(tag, message);
        }
    }

    @Pure
    public static void warnWithThrowable(final String tag, final String message, final Throwable t) {
        warn(tag, appendThrowable(message, t));
    }

    @Pure
    public static String toLogString(final Throwable throwable) {
        if (throwable == null) {
            return null;
        }
        // A host lookup failure is logged as one fixed line rather than as a stack trace.
        if (isUnknownHost(throwable)) {
            return "UnknownHostException (no network)";
        }
        if (!stackTraceEnabled) {
            return throwable.getMessage();
        }
        return Log.getStackTraceString(throwable).trim().replace("\t", "    ");
    }
}

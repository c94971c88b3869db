/*
 * Logging entry points whose bodies are all empty, so every call does nothing.
 */
package unnamed;

public final class LogUtils {

    public static void logMessage(String msg) {
    }

    public static void logValue(String label, Object value) {
    }

    public static void logFormatted(String tag, Object arg1, Object arg2, Object arg3) {
    }

    public static void reset() {
    }
}

/*
 * Static logging facade that forwards every call to one shared LogDelegate, which starts as a
 * LottieLogger.
 */
package unnamed;

public class Logger4 {
    private static LogDelegate delegate = new LottieLogger();

    public static void info(String msg) {
        delegate.warning(msg);
    }

    public static void error(String msg, Throwable thr) {
        delegate.warning(msg, thr);
    }

    public static void warning(String msg, Throwable thr) {
        delegate.warning(msg, thr);
    }

    public static void debug(String msg) {
        delegate.debug(msg);
    }
}

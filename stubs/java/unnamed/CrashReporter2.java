package unnamed;

/**
 * Stand-in for the tree's CrashHandler.java, the VK SDK's uncaught-exception handler (SuperappKit installs it unless
 * the module config turns the SDK's crash reporting off, SuperappKit.kt:63), which stays out: its crash report goes
 * through the SDK's stats loader (CrashHandler.java:48, DevNullEventLoader, which stays out, as its base
 * StatEventBuilder is in no file), ErrorFormatter (:42) and ErrorLogger.log (:51) are in no file, and StringUtils
 * (:85) stays out. It reports the crash, then hands it to the handler it replaced.
 */
public final class CrashReporter2 implements Thread.UncaughtExceptionHandler {
    private final ErrorReporter2 reporter;
    private final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();

    public CrashReporter2(ErrorReporter2 reporter) {
        this.reporter = reporter;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        reporter.report(thread, error);
        if (previous != null) previous.uncaughtException(thread, error);
    }
}

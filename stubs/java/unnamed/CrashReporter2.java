package unnamed;

/**
 * Stand-in for the VK SDK's uncaught-exception handler, which the tree lacks: SuperappKit installs it unless the
 * module config turns the SDK's crash reporting off. It reports the crash, then hands it to the handler it replaced.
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

/*
 * Executor wrapper that runs each task inside a LoggingRunnable, which catches any Exception
 * thrown by the task and logs it through TransportLog instead of letting it reach the delegate's
 * thread. Throwables that are not Exceptions, such as Errors, still propagate.
 */
package unnamed;

import java.util.concurrent.Executor;

class LoggingExecutor implements Executor {
    private final Executor delegate;

    LoggingExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable runnable) {
        delegate.execute(new LoggingRunnable(runnable));
    }

    static class LoggingRunnable implements Runnable {
        private final Runnable delegate;

        LoggingRunnable(Runnable delegate) {
            this.delegate = delegate;
        }

        @Override
        public void run() {
            try {
                delegate.run();
            } catch (Exception e) {
                TransportLog.error("Executor", "Background execution failure.", e);
            }
        }
    }
}

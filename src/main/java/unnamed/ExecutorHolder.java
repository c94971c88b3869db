/*
 * Lazily creates one shared ExecutorProvider, a SingleThreadSchedulerProvider, on the first
 * getInstance call and returns that same object on later calls.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

@Deprecated
public class ExecutorHolder {

    private static ExecutorHolder.ExecutorProvider instance;

    @Deprecated
    public static synchronized ExecutorProvider getInstance() {
        if (instance == null) {
            instance = new SingleThreadSchedulerProvider();
        }
        return instance;
    }

    public interface ExecutorProvider {
        @Deprecated
        ScheduledExecutorService getScheduledExecutor();
    }

}

/*
 * Holds a process-wide ExecutorFactory, a ThreadPoolExecutorFactory by default, read through
 * getInstance.
 */
package unnamed;

public final class ServiceHolder {
    private static final ExecutorFactory defaultInstance = new ThreadPoolExecutorFactory(null);
    /**
     * Volatile, so every thread reads the latest assigned factory.
     */
    private static volatile ExecutorFactory instance = defaultInstance;

    public static ExecutorFactory getInstance() {
        return instance;
    }
}

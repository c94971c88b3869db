/*
 * Builds executors whose threads come from the given ThreadFactory; newFixedThreadPool yields a
 * single-thread pool.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

final class ThreadPoolExecutorFactory implements ExecutorFactory {

    @Override
    public final ExecutorService newFixedThreadPool(ThreadFactory threadFactory, int priority) {
        return newThreadPool(1, threadFactory, 1);
    }

    @Override
    public final ExecutorService newThreadPool(int maximumPoolSize, ThreadFactory threadFactory, int priority) {
        // Core and maximum sizes are equal and the queue is unbounded, so surplus tasks wait; a
        // size below 1 makes the constructor throw.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(maximumPoolSize, maximumPoolSize, 60, TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory);
        // Idle threads, core ones included, end after 60 seconds, so an idle pool shrinks to zero.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        return Executors.unconfigurableExecutorService(threadPoolExecutor);
    }

    ThreadPoolExecutorFactory(ExecutorFactoryProvider provider) {
    }
}

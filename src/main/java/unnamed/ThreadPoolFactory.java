/*
 * Abstracts creation of single-thread and scheduled executors. Each is built with a
 * caller-supplied ThreadFactory plus an extra int argument.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

public interface ThreadPoolFactory {
    ExecutorService newSingleThreadExecutor(ThreadFactory threadFactory, int i);

    ScheduledExecutorService newScheduledThreadPool(int i, ThreadFactory threadFactory, int i2);
}

/*
 * Implementations return either a pool bounded by core and maximum sizes or one with a fixed
 * thread count.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

/**
 * Фабрика пулов потоков.
 */
public interface ExecutorFactory {

    ExecutorService newThreadPool(int coreSize, ThreadFactory threadFactory, int maxSize);

    ExecutorService newFixedThreadPool(ThreadFactory threadFactory, int threadCount);
}

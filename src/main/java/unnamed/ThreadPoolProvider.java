/*
 * Supplies the module's executors: a computation pool and a low-priority executor, each built
 * lazily on first use, plus a factory for single-thread executors with a given thread name and
 * priority.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolProvider implements ModuleConfig.ExecutorProvider {
    private final Lazy lowPriorityExecutor = LazyKt.lazy(new LowPriorityExecutorInit());
    private final Lazy computationPool = LazyKt.lazy(ComputationPoolHolder.INSTANCE);

    @Override
    public ExecutorService getBaseComputationExecutor() {
        // The first call builds the pool through ComputationPoolHolder; later calls return the
        // same instance.
        Object value = computationPool.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-baseComputationExecutor>(...)");
        return (ExecutorService) value;
    }

    @Override
    public ExecutorService createExecutor(final String threadName, final int priority, long timeoutMs) {
        Intrinsics.checkNotNullParameter(threadName, "threadName");
        // One core and one max thread with an unbounded queue: tasks run one at a time in
        // submission order and the pool never grows. timeoutMs must not be negative, or the
        // constructor throws.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(
                1,
                1,
                timeoutMs,
                TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue(),
                (r) -> ThreadPoolProvider.createThread(threadName, priority, r)
        );
        // Idle single thread may terminate when a keep-alive time is set
        if(timeoutMs != 0L) {
            executor.allowCoreThreadTimeOut(true);
        }
        return executor;
    }


    private static final Thread createThread(final String threadName, int priority, Runnable r) {
        Intrinsics.checkNotNullParameter(threadName, "$threadName");
        Thread thread = new Thread(r, threadName);
        // priority must lie between Thread.MIN_PRIORITY and Thread.MAX_PRIORITY, or setPriority
        // throws IllegalArgumentException.
        thread.setPriority(priority);
        return thread;
    }


    class LowPriorityExecutorInit extends Lambda implements Function0 {
        LowPriorityExecutorInit() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // Mask 6 marks the priority and timeout arguments as defaulted, so the interface's
            // defaults apply instead of the 0 and 0L passed.
            return ModuleConfig.ExecutorProvider.DefaultImpls.createExecutor$default(ThreadPoolProvider.this, "SAK_low_prority", 0, 0L, 6, null);
        }
    }

}

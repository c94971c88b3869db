/*
 * Lazy initializer, shared as INSTANCE, that ThreadPoolProvider uses to build its computation pool
 * on first request: a fixed pool of twice the processor count minus one threads.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

final class ComputationPoolHolder extends Lambda<ExecutorService> implements Function0<ExecutorService> {
    public static final ComputationPoolHolder INSTANCE = new ComputationPoolHolder();


    ComputationPoolHolder() {
        super(0);
    }

    @Override
    public final ExecutorService invoke() {
        // E.g. 4 processors give 7 threads, and 1 processor gives 1.
        return Executors.newFixedThreadPool(
                Runtime.getRuntime().availableProcessors() * 2 - 1,
                (r) -> createComputationThread(r)
        );
    }


    private static final Thread createComputationThread(Runnable r) {
        return new Thread(r, "SAK_computation_");
    }
}

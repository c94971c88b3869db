/*
 * Holds one Future in an atomic reference so that one thread can dispose a task while another
 * hands it a Future. Two shared FutureTask sentinels, FINISHED and DISPOSED, mark the end states,
 * and once either is stored, setFuture no longer replaces it. dispose tries once to swap in
 * DISPOSED and cancels the Future it displaced. setFuture retries its compare-and-set until it
 * installs the new Future or finds a sentinel.
 */
package unnamed;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

abstract class DisposableFutureHolder extends AtomicReference<Future<?>> implements Disposable {

    protected final Runnable runnable;
    protected Thread runner;

    protected static final FutureTask<Void> FINISHED;
    protected static final FutureTask<Void> DISPOSED;

    static {
        FINISHED = new FutureTask<Void>(Functions.EMPTY_RUNNABLE, null);
        DISPOSED = new FutureTask<Void>(Functions.EMPTY_RUNNABLE, null);
    }

    DisposableFutureHolder(Runnable runnable) {
        super();
        this.runnable = runnable;
    }

    @Override
    public final void dispose() {
        Future<?> f = get();
        if (f != FINISHED && f != DISPOSED) {
            if (compareAndSet(f, DISPOSED)) {
                if (f != null) {
                    // The Future is interrupted only when the disposing thread is not the runner,
                    // so a task that disposes itself is not interrupted.
                    f.cancel(runner != Thread.currentThread());
                }
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        Future<?> f = get();
        return f == FINISHED || f == DISPOSED;
    }
    /**
     * Sets a new Future on this holder unless it is finished; cancels the Future right away if already disposed.
     *
     * @param newFuture the Future to set
     */
    public final void setFuture(Future<?> newFuture) {
        Future<?> old;
        do {
            old = get();

            if (old == FINISHED) {
                return;
            }

            if (old == DISPOSED) {
                newFuture.cancel(runner != Thread.currentThread());
                return;
            }
        } while (!compareAndSet(old, newFuture));
    }
}

/*
 * Wraps a single-value source so that a finally action runs after success, error or disposal,
 * whichever happens first. The AtomicInteger state moves from 0 to 1 once, so the action runs at
 * most once. On success and on error, the downstream observer is notified before the action runs.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class SingleDoFinally<T> extends Observable5<T> {
    final ThrowingRunnable onFinally;
    final SingleSource<T> source;

    public SingleDoFinally(SingleSource<T> source2, ThrowingRunnable onFinally2) {
        this.source = source2;
        this.onFinally = onFinally2;
    }

    @Override
    protected void subscribeActual(ResultCallback8<? super T> observer) {
        this.source.subscribe(new DoFinallyObserver<>(observer, this.onFinally));
    }

    static final class DoFinallyObserver<T> extends AtomicInteger implements ResultCallback8<T>, Disposable {
        final ResultCallback8<? super T> downstream;
        final ThrowingRunnable onFinally;
        Disposable upstream;

        DoFinallyObserver(ResultCallback8<? super T> actual, ThrowingRunnable onFinally2) {
            this.downstream = actual;
            this.onFinally = onFinally2;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate refuses a second upstream when one is already set, so only the first
            // subscription is accepted.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                // Downstream receives this wrapper rather than the upstream, so its disposal goes
                // through dispose() and triggers the action.
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T t) {
            this.downstream.onSuccess(t);
            runFinally();
        }

        @Override
        public void onError(Throwable e) {
            this.downstream.onError(e);
            runFinally();
        }

        @Override
        public void dispose() {
            this.upstream.dispose();
            runFinally();
        }

        @Override
        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        void runFinally() {
            // The compare-and-set lets exactly one of a terminal event or a racing dispose run the
            // action.
            if (compareAndSet(0, 1)) {
                try {
                    this.onFinally.run();
                } catch (Throwable ex) {
                    // The downstream has already been notified, so a failure in the action is only
                    // reported to the global handlers.
                    ErrorHandler.handleError(ex);
                    RxJavaPlugins.onError(ex);
                }
            }
        }
    }
}

/*
 * Maybe operator that runs side-effect callbacks around each signal from its source.
 * subscribeActual wraps the downstream observer in a DoOnObserver, which calls the parent's
 * callbacks and forwards the signal. The observer's upstream field also marks termination: it
 * becomes DISPOSED after a terminal signal or disposal. After that, success and completion are
 * ignored and late errors go to RxJavaPlugins. A throwing callback turns the signal into an error
 * for downstream where it can; otherwise the failure is reported globally.
 */
package unnamed;

/**
 * Calls the given callbacks for the respective signal emitted by the upstream.
 *
 *
 * @param <T> the value type
 */
public final class MaybeDoOnEach<T> extends MaybeSourceOperator<T, T> {

    final ThrowingConsumer<? super Disposable> onSubscribe;

    final ThrowingConsumer<? super T> onSuccess;

    final ThrowingConsumer<? super Throwable> onError;

    final ThrowingRunnable onComplete;

    final ThrowingRunnable onAfterTerminate;

    final ThrowingRunnable onDispose;

    /**
     * None of the six callbacks is null-checked before it is called, so each must be non-null (a
     * no-op when unused).
     */
    public MaybeDoOnEach(MaybeSource<T> source,
                         ThrowingConsumer<? super Disposable> onSubscribe,
                         ThrowingConsumer<? super T> onSuccess,
                         ThrowingConsumer<? super Throwable> onError,
                         ThrowingRunnable onComplete,
                         ThrowingRunnable onAfterTerminate, ThrowingRunnable onDispose) {
        super(source);
        this.onSubscribe = onSubscribe;
        this.onSuccess = onSuccess;
        this.onError = onError;
        this.onComplete = onComplete;
        this.onAfterTerminate = onAfterTerminate;
        this.onDispose = onDispose;
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super T> observer) {
        this.source.subscribe(new DoOnObserver<>(observer, this));
    }

    /**
     * A wrapping observer that takes an event parent and calls the appropriate parent method.
     * <p>
     * If a callback throws, the error is passed to the downstream instead; errors arriving after
     * termination are delivered to the plugin error handler.
     * <p>
     */
    static final class DoOnObserver<T> implements MaybeObserver<T>, Disposable {

        final MaybeObserver<? super T> downstream;

        final MaybeDoOnEach<T> parent;

        Disposable upstream;

        DoOnObserver(MaybeObserver<? super T> downstream,
                     MaybeDoOnEach<T> parent) {
            this.downstream = downstream;
            this.parent = parent;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Only the first valid subscription gets past this check and runs the onSubscribe
            // callback.
            if (DisposableHelper.validate(this.upstream, d)) {
                try {
                    parent.onSubscribe.accept(d);
                } catch (Throwable ex) {
                    ErrorHandler.handle(ex);
                    d.dispose();
                    this.upstream = DisposableHelper.DISPOSED;
                    EmissionErrors.error(ex, downstream);
                    return;
                }
                // Set only after the callback succeeds, so the failure path above keeps DISPOSED.
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T value) {
            if (upstream == DisposableHelper.DISPOSED) {
                return;
            }
            try {
                parent.onSuccess.accept(value);
            } catch (Throwable e) {
                ErrorHandler.handle(e);
                signalError(e);
                return;
            }
            // Marked terminated before forwarding, so any signal arriving during or after the
            // downstream call is ignored.
            this.upstream = DisposableHelper.DISPOSED;
            downstream.onSuccess(value);

            // Runs only after downstream has been notified; its failure is sent to RxJavaPlugins
            // because downstream has already terminated.
            runAfterTerminate();
        }

        @Override
        public void onError(Throwable ex) {
            if (upstream == DisposableHelper.DISPOSED) {
                // Downstream has already terminated or been disposed, so the error can only go to
                // the global handler.
                RxJavaPlugins.onError(ex);
                return;
            }
            signalError(ex);
        }

        void signalError(Throwable ex) {
            try {
                parent.onError.accept(ex);
            } catch (Throwable e) {
                ErrorHandler.handle(e);
                // If onError throws E2 while handling E1, downstream gets a CompositeException
                // holding E1 and E2, not E1 alone.
                ex = new CompositeException(ex, e);
            }
            // Every path through signalError marks the observer terminated before forwarding the
            // error.
            upstream = DisposableHelper.DISPOSED;
            downstream.onError(ex);
            runAfterTerminate();
        }

        @Override
        public void onComplete() {
            if (upstream == DisposableHelper.DISPOSED) {
                return;
            }
            try {
                // A throwing onComplete callback turns completion into an error through
                // signalError, so downstream.onComplete is not called.
                parent.onComplete.run();
            } catch (Throwable t) {
                ErrorHandler.handle(t);
                signalError(t);
                return;
            }
            upstream = DisposableHelper.DISPOSED;
            downstream.onComplete();

            runAfterTerminate();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public void dispose() {
            try {
                // A failing onDispose callback does not stop the upstream from being disposed; its
                // error goes to RxJavaPlugins.
                parent.onDispose.run();
            } catch (Throwable e) {
                ErrorHandler.handle(e);
                RxJavaPlugins.onError(e);
            }
            upstream.dispose();
            upstream = DisposableHelper.DISPOSED;
        }

        /**
         * Shared by the success, error and complete paths, and always called after the downstream
         * signal.
         */
        void runAfterTerminate() {
            try {
                parent.onAfterTerminate.run();
            } catch (Throwable e) {
                ErrorHandler.handle(e);
                RxJavaPlugins.onError(e);
            }
        }
    }
}

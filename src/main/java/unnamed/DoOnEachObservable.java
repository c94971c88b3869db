/*
 * Wraps a source so that caller-supplied actions run as each item, error or completion passes
 * through. subscribeActual wraps every subscriber in a DoOnEachObserver that holds the four
 * actions. That observer runs the matching action before forwarding the signal downstream; for
 * terminal signals it then runs the after-terminate action once downstream has been told. The done
 * flag lets only one terminal signal reach downstream.
 */
package unnamed;

public final class DoOnEachObservable<T> extends DelegatingAdapter<T, T> {
    final ThrowingRunnable onAfterTerminateAction;
    final ThrowingRunnable onCompleteAction;
    final ThrowingConsumer<? super Throwable> onErrorAction;
    final ThrowingConsumer<? super T> onNextAction;

    static final class DoOnEachObserver<T> implements Observer<T>, Disposable {
        Disposable upstream;
        boolean done;
        final Observer<? super T> downstream;
        final ThrowingRunnable onAfterTerminateAction;
        final ThrowingRunnable onCompleteAction;
        final ThrowingConsumer<? super Throwable> onErrorAction;
        final ThrowingConsumer<? super T> onNextAction;

        DoOnEachObserver(Observer<? super T> downstream, ThrowingConsumer<? super T> onNextAction, ThrowingConsumer<? super Throwable> onErrorAction, ThrowingRunnable onCompleteAction, ThrowingRunnable onAfterTerminateAction) {
            this.downstream = downstream;
            this.onNextAction = onNextAction;
            this.onErrorAction = onErrorAction;
            this.onCompleteAction = onCompleteAction;
            this.onAfterTerminateAction = onAfterTerminateAction;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Keeps only the first valid upstream and passes this wrapper downstream, so
            // downstream dispose calls go through dispose below.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            if (this.done) {
                return;
            }
            try {
                this.onNextAction.accept(t);
            } catch (Throwable throwable) {
                Exceptions.throwIfFatal(throwable);
                this.upstream.dispose();
                onError(throwable);
                return;
            }
            this.downstream.onNext(t);
        }

        @Override
        public void onError(Throwable t) {
            // Errors after termination cannot go downstream, so they are reported to the global
            // error handler instead.
            if (this.done) {
                RxJavaPlugins.onError(t);
                return;
            }
            this.done = true;
            try {
                this.onErrorAction.accept(t);
            } catch (Throwable throwable) {
                Exceptions.throwIfFatal(throwable);
                // If the error action itself throws, downstream receives both throwables together,
                // with the original error first.
                t = new CompositeException(t, throwable);
            }
            this.downstream.onError(t);
            try {
                this.onAfterTerminateAction.run();
            } catch (Throwable throwable) {
                Exceptions.throwIfFatal(throwable);
                RxJavaPlugins.onError(throwable);
            }
        }

        @Override
        public void onComplete() {
            if (this.done) {
                return;
            }
            // The complete action runs before done is set, so if it throws, onError still proceeds
            // and downstream gets that error instead of completion.
            try {
                this.onCompleteAction.run();
            } catch (Throwable throwable) {
                Exceptions.throwIfFatal(throwable);
                onError(throwable);
                return;
            }
            this.done = true;
            this.downstream.onComplete();
            // Runs after downstream has been notified; its failure cannot change the outcome and
            // goes to the global error handler.
            try {
                this.onAfterTerminateAction.run();
            } catch (Throwable throwable) {
                Exceptions.throwIfFatal(throwable);
                RxJavaPlugins.onError(throwable);
            }
        }

        @Override
        public void dispose() {
            this.upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }
    }

    public DoOnEachObservable(ObservableSource<T> source, ThrowingConsumer<? super T> onNext, ThrowingConsumer<? super Throwable> onError, ThrowingRunnable onComplete, ThrowingRunnable onAfterTerminate) {
        super(source);
        this.onNextAction = onNext;
        this.onErrorAction = onError;
        this.onCompleteAction = onComplete;
        this.onAfterTerminateAction = onAfterTerminate;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        this.delegate.subscribe(new DoOnEachObserver<>(observer, this.onNextAction, this.onErrorAction, this.onCompleteAction, this.onAfterTerminateAction));
    }
}

/*
 * Wraps a Single source so that a consumer sees the Disposable at subscription before the
 * downstream observer does. If the consumer throws, the disposable is disposed and the error goes
 * downstream through EmissionErrors. The observer is then marked done, so a later success is
 * dropped and a later error goes to RxJavaPlugins.
 */
package unnamed;

public final class ObservableDoOnSubscribe<T> extends Single<T> {
    final SingleSource<T> source;
    final ThrowingConsumer<? super Disposable> onSubscribe;

    public ObservableDoOnSubscribe(SingleSource<T> source, ThrowingConsumer<? super Disposable> onSubscribe) {
        this.source = source;
        this.onSubscribe = onSubscribe;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        this.source.subscribe(new DoOnSubscribeObserver<>(observer, this.onSubscribe));
    }

    static final class DoOnSubscribeObserver<T> implements SingleObserver<T> {
        final SingleObserver<? super T> downstream;
        final ThrowingConsumer<? super Disposable> onSubscribe;
        boolean done;

        DoOnSubscribeObserver(SingleObserver<? super T> observer, ThrowingConsumer<? super Disposable> onSubscribe) {
            this.downstream = observer;
            this.onSubscribe = onSubscribe;
        }

        @Override
        public void onSubscribe(Disposable d) {
            try {
                this.onSubscribe.accept(d);
            } catch (Throwable error) {
                ErrorHandler.throwIfFatal(error);
                this.done = true;
                d.dispose();
                EmissionErrors.error(error, this.downstream);
                // Returning here skips downstream.onSubscribe(d), so the downstream never receives
                // the upstream disposable.
                return;
            }

            this.downstream.onSubscribe(d);
        }

        @Override
        public void onSuccess(T value) {
            if (this.done) {
                return;
            }

            this.downstream.onSuccess(value);
        }

        @Override
        public void onError(Throwable e) {
            // After a failed onSubscribe the downstream has already been given an error. A second
            // error is therefore routed to the global plugin handler rather than delivered twice.
            if (this.done) {
                RxJavaPlugins.onError(e);
            } else {
                this.downstream.onError(e);
            }

        }
    }
}

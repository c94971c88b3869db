/*
 * Wraps a single-value source so each subscriber receives the source's success value or error
 * unchanged, and the stored consumer then also receives the success value. Each subscription
 * creates one FilterSingleObserver. It hands itself to the downstream as the disposable and
 * forwards dispose and isDisposed to the upstream.
 */
package unnamed;

public final class FilteredSingle<T> extends Observable5<T> {
    final SingleValueSource<T> source;
    final ThrowingConsumer<? super T> predicate;

    public FilteredSingle(SingleValueSource<T> singleSource, ThrowingConsumer<? super T> throwingConsumer) {
        this.source = singleSource;
        this.predicate = throwingConsumer;
    }

    @Override
    protected void subscribeActual(ResultCallback8<? super T> resultCallback8) {
        this.source.subscribe(new FilterSingleObserver<>(resultCallback8, this.predicate));
    }

    static final class FilterSingleObserver<T> implements ResultCallback8<T>, DisposableResource {
        DisposableResource upstream;
        final ResultCallback8<? super T> downstream;
        final ThrowingConsumer<? super T> predicate;

        FilterSingleObserver(ResultCallback8<? super T> resultCallback8, ThrowingConsumer<? super T> throwingConsumer) {
            this.downstream = resultCallback8;
            this.predicate = throwingConsumer;
        }

        @Override
        public void onSubscribe(DisposableResource disposable) {
            // The upstream is stored, and the downstream learns of the subscription, only when
            // DisposableChecks.validate accepts the new disposable.
            if (DisposableChecks.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                this.downstream.onSubscribe(this);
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

        @Override
        public void onSuccess(T t) {
            this.downstream.onSuccess(t);
            // The consumer runs after the value is delivered; its failures are only reported.
            try {
                this.predicate.accept(t);
            } catch (Throwable th) {
                // Each failure goes to both handlers in turn; the downstream already has its value
                // and sees nothing of it.
                ErrorHandler.handleError(th);
                GlobalErrorHandler.onError(th);
            }
        }

        @Override
        public void onError(Throwable th) {
            this.downstream.onError(th);
        }
    }
}

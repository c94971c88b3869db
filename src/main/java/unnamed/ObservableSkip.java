/*
 * Drops the first n items that a source emits and forwards the rest, together with errors and
 * completion, to the downstream observer. Each subscription gets its own SkipObserver with a fresh
 * countdown, so subscribers never share a count.
 */
package unnamed;

public final class ObservableSkip<T> extends DelegatingAdapter<T, T> {
    final long count;

    public ObservableSkip(Source3<T> source, long n) {
        super(source);
        this.count = n;
    }

    @Override
    public void subscribeActual(Observer3<? super T> t) {
        this.delegate.subscribe(new SkipObserver<>(t, this.count));
    }

    static final class SkipObserver<T> implements Observer3<T>, Disposable {
        Disposable upstream;
        final Observer3<? super T> downstream;
        long remaining;

        SkipObserver(Observer3<? super T> t, long n) {
            this.downstream = t;
            this.remaining = n;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // The upstream is kept and downstream is told of the subscription only when validate
            // accepts it; downstream gets this observer as its handle, so dispose reaches
            // upstream.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            long current = this.remaining;
            // With n = 2, the first two items only count remaining down to 0 and are dropped; the
            // third and every later item go downstream.
            if (current != 0) {
                this.remaining = current - 1;
            } else {
                this.downstream.onNext(t);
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
        public void onError(Throwable t) {
            this.downstream.onError(t);
        }

        @Override
        public void onComplete() {
            this.downstream.onComplete();
        }
    }
}

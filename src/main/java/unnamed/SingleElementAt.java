/*
 * Emits the item at a zero-based index of the source as a single success. If the source completes
 * first, it emits the default value, or fails with NoSuchElementException when there is no
 * default. The observer counts items; at the target index it marks itself done and disposes
 * upstream, so later signals are ignored. provide wraps the same source, index and default in an
 * ElementAtOperator through the assembly hook.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class SingleElementAt<T> extends Observable5<T> implements ResultProvider<T> {

    final Source3<T> source;
    final long index;
    final T defaultValue;

    public SingleElementAt(Source3<T> source2, long j, T t) {

        this.source = source2;
        this.index = j;
        this.defaultValue = t;
    }

    @Override
    public void subscribeActual(ResultCallback8<? super T> observer) {

        // Each subscriber gets its own observer, so count and done are never shared between
        // subscriptions.
        this.source.subscribe(new ElementAtObserver<>(observer, this.index, this.defaultValue));
    }

    @Override
    public mk3<T> provide() {

        return RxJavaPlugins.onAssembly(new ElementAtOperator<>(this.source, this.index, this.defaultValue, true));
    }

    static final class ElementAtObserver<T> implements Observer3<T>, Disposable {

        /**
         * done ensures that at most one terminal signal reaches downstream.
         */
        boolean done;
        long count;
        Disposable upstream;

        final ResultCallback8<? super T> downstream;
        final long targetIndex;
        final T value;

        ElementAtObserver(ResultCallback8<? super T> observer, long j, T t) {

            this.downstream = observer;
            this.targetIndex = j;
            this.value = t;
        }

        @Override
        public void onSubscribe(Disposable disposable) {

            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {

            if (!this.done) {
                long j = this.count;
                // For example, with index 2 the items at counts 0 and 1 only advance count, and
                // the third item is delivered.
                if (j != this.targetIndex) {
                    this.count = j + 1;
                    return;
                }
                this.done = true;
                // Upstream is disposed before onSuccess so the source stops producing once the
                // result is known.
                this.upstream.dispose();
                this.downstream.onSuccess(t);
            }
        }

        @Override
        public void onError(Throwable th) {

            if (this.done) {
                // An error that arrives after a result has been sent cannot go downstream, so it
                // is handed to RxJavaPlugins.onError instead.
                RxJavaPlugins.onError(th);
                return;
            }

            this.done = true;
            this.downstream.onError(th);
        }

        @Override
        public void onComplete() {

            if (!this.done) {
                this.done = true;
                T t = this.value;
                if (t != null) {
                    this.downstream.onSuccess(t);
                } else {
                    this.downstream.onError(new NoSuchElementException());
                }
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
}

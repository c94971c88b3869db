/*
 * Passes downstream only the item at a zero-based position in the upstream sequence, then
 * completes. subscribeActual wraps each observer in an ElementAtSubscriber, which counts items
 * and, on the match, disposes upstream before emitting the item and completion. If upstream
 * completes first, it emits the default value and completes, or signals NoSuchElementException
 * when there is no default and errorIfEmpty is set.
 */
package unnamed;

import java.util.NoSuchElementException;

/**
 * Emits only the upstream item at the given index; if the upstream completes
 * earlier, emits the default value or signals {@link NoSuchElementException}.
 *
 * @param <T> the item type
 */
public final class ElementAtOperator<T> extends DelegatingAdapter<T, T> {

    final long index;
    final T defaultValue;
    final boolean errorIfEmpty;
    public ElementAtOperator(Source3<T> source, long index, T defaultValue, boolean errorIfEmpty) {
        super(source);
        this.index = index;
        this.defaultValue = defaultValue;
        this.errorIfEmpty = errorIfEmpty;
    }

    @Override
    public void subscribeActual(Observer3<? super T> observer) {
        delegate.subscribe(new ElementAtSubscriber<T>(observer, index, defaultValue, errorIfEmpty));
    }

    static final class ElementAtSubscriber<T> implements Observer3<T>, DisposableResource {
        final Observer3<? super T> downstream;
        final long targetIndex;
        final T defaultValue;
        final boolean errorIfEmpty;

        DisposableResource upstream;

        /**
         * Count of items already passed over; it is compared with targetIndex before being
         * incremented.
         */
        long index;

        /**
         * Set once a terminal signal is sent; later items are dropped and later errors go to
         * ErrorHooks instead of downstream.
         */
        boolean done;

        ElementAtSubscriber(Observer3<? super T> actual, long targetIndex, T defaultValue, boolean errorIfEmpty) {
            this.downstream = actual;
            this.targetIndex = targetIndex;
            this.defaultValue = defaultValue;
            this.errorIfEmpty = errorIfEmpty;
        }

        @Override
        public void onSubscribe(DisposableResource d) {
            // Only an upstream accepted by DisposableChecks.validate is stored, and only then is
            // this subscriber handed downstream as its disposable.
            if (DisposableChecks.validate(this.upstream, d)) {
                this.upstream = d;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }

            long i = index;
            // Zero-based: with targetIndex 2 and items a, b, c, index is 0 for a and 1 for b, so c
            // is emitted.
            if (i == targetIndex) {
                done = true;
                // Disposing upstream first stops the source before downstream receives the item
                // and completion.
                upstream.dispose();
                downstream.onNext(t);
                downstream.onComplete();
                return;
            }

            index = i + 1;
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public void onComplete() {
            if (!done) {
                done = true;
                T defaultValue = this.defaultValue;
                // A non-null default wins over errorIfEmpty; the error is signalled only when
                // there is nothing to emit.
                if (defaultValue == null && errorIfEmpty) {
                    downstream.onError(new NoSuchElementException());
                } else {
                    // With a null default and errorIfEmpty false, the sequence completes without
                    // any item.
                    if (defaultValue != null) {
                        downstream.onNext(defaultValue);
                    }
                    downstream.onComplete();
                }
            }
        }

        @Override
        public void onError(Throwable t) {
            if (done) {
                ErrorHooks.reportError(t);
                return;
            }
            done = true;
            downstream.onError(t);
        }
    }
}

/*
 * Defers choosing a source until subscription: each subscriber triggers a fresh supplier call and
 * is subscribed to whatever source it returns.
 */
package unnamed;

import java.util.Objects;

public final class DeferredObservable<T> extends Observable3<T> {
    final ThrowingSupplier<? extends Source3<? extends T>> supplier;

    public DeferredObservable(ThrowingSupplier<? extends Source3<? extends T>> supplier) {
        this.supplier = supplier;
    }

    @Override
    public void subscribeActual(Observer3<? super T> observer) {
        Source3<? extends T> next;
        try {
            next = supplier.get();

            // A null source becomes an exception, so it takes the same error path as a throwing
            // supplier, and the return below skips subscribing.
            Objects.requireNonNull(next, "The supplier returned a null ObservableSource");
        } catch (Throwable t) {
            ErrorHandler.onError(t);
            EmissionErrors.error(t, observer);
            return;
        }

        next.subscribe(observer);
    }
}

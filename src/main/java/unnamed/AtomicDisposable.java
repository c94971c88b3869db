/*
 * Holds a non-null value in an atomic reference and passes it to onDisposeValue at most once. A
 * null reference means disposed.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

abstract class AtomicDisposable<T> extends AtomicReference<T> implements Disposable {
    protected abstract void onDisposeValue(T item);

    AtomicDisposable(T t) {
        super(Objects.requireNonNull(t, "value is null"));
    }

    @Override // unnamed.Disposable
    public final void dispose() {
        T value;
        // get() is a cheap early exit. getAndSet(null) lets only one of several racing dispose
        // calls receive the value.
        if (get() == null || (value = getAndSet(null)) == null) {
            return;
        }
        onDisposeValue(value);
    }

    @Override // unnamed.Disposable
    public final boolean isDisposed() {
        return get() == null;
    }
}

/*
 * Observer base that keeps its upstream Disposable in an atomic reference. onSubscribe stores it
 * once through EndConsumerHelper and then calls onStart, dispose delegates to DisposableHelper,
 * and isDisposed checks for the DISPOSED marker.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class DisposableObserverBase<T> implements Observer3<T>, Disposable {
    final AtomicReference<Disposable> upstream = new AtomicReference<>();

    public DisposableObserverBase() {
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // onStart runs only when setOnce reports that this call stored the upstream.
        if (EndConsumerHelper.setOnce(this.upstream, disposable, this.getClass())) {
            this.onStart();
        }

    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this.upstream);
    }

    // Called once, after the upstream has been set.
    protected void onStart() {
    }

    @Override
    public final boolean isDisposed() {
        return this.upstream.get() == DisposableHelper.DISPOSED;
    }
}

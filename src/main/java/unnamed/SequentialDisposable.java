/*
 * Holds one replaceable Disposable in an atomic reference and leaves every update and disposal to
 * DisposableHelper. Whether this container counts as disposed is read from the value currently
 * stored.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SequentialDisposable extends AtomicReference<Disposable> implements Disposable {
    public SequentialDisposable() {
    }

    public SequentialDisposable(Disposable initialDisposable) {
        // lazySet is enough here because the object is still being constructed and no other thread
        // can see the reference yet.
        lazySet(initialDisposable);
    }

    @Override // unnamed.Disposable
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override // unnamed.Disposable
    public boolean isDisposed() {
        return DisposableHelper.isDisposed(get());
    }

    public boolean setDisposable(Disposable next) {
        return DisposableHelper.set(this, next);
    }

    public boolean replaceDisposable(Disposable next) {
        return DisposableHelper.replace(this, next);
    }
}

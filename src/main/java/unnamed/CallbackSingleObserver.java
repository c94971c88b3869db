/*
 * Turns three callbacks into a MaybeObserver that is also its own Disposable, keeping the upstream
 * Disposable in the AtomicReference it extends. Each terminal event marks that reference as
 * disposed before it runs its callback, so isDisposed reports true from then on. A throw from a
 * callback goes through Exceptions.throwIfFatal and is otherwise sent to RxJavaPlugins.onError
 * instead of propagating to the source.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class CallbackSingleObserver<T> extends AtomicReference<Disposable>
        implements MaybeObserver<T>, Disposable {
    final Consumer<? super T> onSuccess;
    final Consumer<? super Throwable> onError;
    final Action onComplete;

    public CallbackSingleObserver(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError, Action onComplete) {
        this.onSuccess = onSuccess;
        this.onError = onError;
        this.onComplete = onComplete;
    }

    @Override
    public void onSubscribe(Disposable d) {
        DisposableHelper.setOnce(this, d);
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return DisposableHelper.isDisposed(get());
    }

    @Override
    public void onComplete() {
        // lazySet is an ordered write without a full fence. It comes before the callback, so a
        // call to isDisposed from inside the callback already sees the terminal state.
        lazySet(DisposableHelper.DISPOSED);
        try {
            onComplete.run();
        } catch (Throwable th) {
            Exceptions.throwIfFatal(th);
            RxJavaPlugins.onError(th);
        }
    }

    @Override
    public void onSuccess(T value) {
        lazySet(DisposableHelper.DISPOSED);
        try {
            onSuccess.accept(value);
        } catch (Throwable th) {
            Exceptions.throwIfFatal(th);
            RxJavaPlugins.onError(th);
        }
    }

    @Override
    public void onError(Throwable e) {
        lazySet(DisposableHelper.DISPOSED);
        try {
            onError.accept(e);
        } catch (Throwable th) {
            Exceptions.throwIfFatal(th);
            // The original error and the callback's own failure are wrapped together, so neither
            // is lost.
            RxJavaPlugins.onError(new CompositeException(e, th));
        }
    }
}

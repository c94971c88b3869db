/*
 * Completable observer that runs an action on completion or passes the error to a handler. It is
 * itself an AtomicReference holding the upstream Disposable from onSubscribe, which dispose and
 * isDisposed act on. Failures in either callback go to ErrorHandler.report and then
 * RxJavaPlugins.onError.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ActionErrorObserver extends AtomicReference<Disposable> implements CompletableObserver, Disposable, ThrowingConsumer<Throwable> {

    final ThrowingConsumer<? super Throwable> errorHandler;
    final ThrowingRunnable action;

    public ActionErrorObserver(ThrowingConsumer<? super Throwable> errorHandler, ThrowingRunnable action) {
        this.errorHandler = errorHandler;
        this.action = action;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        DisposableHelper.setOnce(this, disposable);
    }

    @Override
    public void accept(Throwable throwable) {
        // As an error consumer it handles nothing itself; it wraps the throwable in
        // UnhandledErrorException for the global hook.
        RxJavaPlugins.onError(new UnhandledErrorException(throwable));
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }

    @Override
    public void onComplete() {
        try {
            action.run();
        } catch (Throwable throwable) {
            ErrorHandler.report(throwable);
            RxJavaPlugins.onError(throwable);
        }
        // Swapping in DISPOSED after termination makes isDisposed report true, even if the action
        // threw.
        lazySet(DisposableHelper.DISPOSED);
    }

    @Override
    public void onError(Throwable throwable) {
        try {
            errorHandler.accept(throwable);
        } catch (Throwable throwable1) {
            ErrorHandler.report(throwable1);
            RxJavaPlugins.onError(throwable1);
        }
        lazySet(DisposableHelper.DISPOSED);
    }
}

/*
 * Runs the callable synchronously when subscribed, ignores its return value, and signals
 * completion or the thrown error. It gives the observer an empty disposable first; once that is
 * disposed, no further signals reach the observer.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class CallableCompletable extends Observable4 {
    final Callable<?> callable;

    public CallableCompletable(Callable<?> callable) {
        this.callable = callable;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        Disposable d = Disposables.empty();
        observer.onSubscribe(d);
        try {
            callable.call();
        } catch (Throwable e) {
            ErrorHandler.throwIfFatal(e);
            if (!d.isDisposed()) {
                observer.onError(e);
            } else {
                // A disposed observer takes no signals, so the error goes to the global plugin
                // handler instead of being dropped.
                RxJavaPlugins.onError(e);
            }
            return;
        }
        if (!d.isDisposed()) {
            observer.onComplete();
        }
    }
}

/*
 * A subscriber that forwards each signal to one of four callbacks and keeps its upstream
 * Subscription in itself as an AtomicReference. The reference is set once in onSubscribe, and
 * cancelling, completing or failing puts SubscriptionHelper.CANCELLED in its place, which is also
 * how isDisposed is judged. A throwing callback is reported to ErrorHandler; in onSubscribe or
 * onNext it cancels upstream and becomes onError, while failures in the terminal callbacks go to
 * RxJavaPlugins.onError.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class CallbackSubscriber<T> extends AtomicReference<Subscription> implements ItemSubscriber<T>, Subscription, Disposable {

    final ThrowingConsumer<? super T> onNextAction;
    final ThrowingConsumer<? super Throwable> onErrorAction;
    final ThrowingRunnable onCompleteAction;
    final ThrowingConsumer<? super Subscription> onSubscribeAction;

    public CallbackSubscriber(ThrowingConsumer<? super T> onNext, ThrowingConsumer<? super Throwable> onError, ThrowingRunnable onComplete, ThrowingConsumer<? super Subscription> onSubscribe) {
        this.onNextAction = onNext;
        this.onErrorAction = onError;
        this.onCompleteAction = onComplete;
        this.onSubscribeAction = onSubscribe;
    }

    @Override
    public void onSubscribe(Subscription s) {
        // onSubscribeAction runs only when setOnce accepts s.
        if (SubscriptionHelper.setOnce(this, s)) {
            try {
                // Receives this subscriber, so the callback can call request on it.
                this.onSubscribeAction.accept(this);
            } catch (Throwable ex) {
                ErrorHandler.report(ex);
                s.cancel();
                onError(ex);
            }
        }
    }

    @Override
    public void cancel() {
        SubscriptionHelper.cancel(this);
    }

    @Override
    public void onNext(T t) {
        // Items that arrive after disposal are dropped.
        if (!isDisposed()) {
            try {
                this.onNextAction.accept(t);
            } catch (Throwable ex) {
                ErrorHandler.report(ex);
                ((Subscription) get()).cancel();
                onError(ex);
            }
        }
    }

    @Override
    public void dispose() {
        cancel();
    }

    @Override
    public boolean isDisposed() {
        return get() == SubscriptionHelper.CANCELLED;
    }

    @Override
    public void onComplete() {
        if (((Subscription) get()) != SubscriptionHelper.CANCELLED) {
            // The state is marked terminated before the callback runs, so a later onError goes to
            // the global handler and a later onComplete is ignored.
            lazySet(SubscriptionHelper.CANCELLED);
            try {
                this.onCompleteAction.run();
            } catch (Throwable ex) {
                ErrorHandler.report(ex);
                RxJavaPlugins.onError(ex);
            }
        }
    }

    @Override
    public void request(long n) {
        ((Subscription) get()).request(n);
    }

    @Override
    public void onError(Throwable t) {
        if (((Subscription) get()) != SubscriptionHelper.CANCELLED) {
            lazySet(SubscriptionHelper.CANCELLED);
            try {
                this.onErrorAction.accept(t);
            } catch (Throwable ex) {
                ErrorHandler.report(ex);
                // CompositeException carries both the original error and the callback's failure,
                // so neither is lost.
                RxJavaPlugins.onError(new CompositeException(t, ex));
            }
        } else {
            // An error after termination has no callback left and goes to the global handler.
            RxJavaPlugins.onError(t);
        }
    }
}

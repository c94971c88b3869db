/*
 * Turns each stream event into a notification object offered to a shared queue, so whoever drains
 * that queue gets items, errors, completion and disposal as queued entries. The object itself
 * stores the upstream Disposable, set once on subscribe.
 */
package unnamed;

import java.util.Queue;
import java.util.concurrent.atomic.AtomicReference;

public final class QueueingObserver<T> extends AtomicReference<Disposable> implements Observer3<T>, Disposable {
    public static final Object DISPOSE_SIGNAL = new Object();
    final Queue<Object> queue;

    public QueueingObserver(Queue<Object> queue) {
        this.queue = queue;
    }

    @Override
    public void dispose() {
        // DISPOSE_SIGNAL is queued only when DisposableHelper.dispose returns true for this call.
        if (DisposableHelper.dispose(this))
            queue.offer(DISPOSE_SIGNAL);
    }

    @Override
    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }

    @Override
    public void onComplete() {
        queue.offer(Notifications.complete());
    }

    @Override
    public void onError(Throwable e) {
        queue.offer(Notifications.error(e));
    }

    @Override
    public void onNext(T value) {
        queue.offer(Notifications.next(value));
    }

    @Override
    public void onSubscribe(Disposable d) {
        DisposableHelper.setOnce(this, d);
    }
}

/*
 * Completable that subscribes to its source directly, then passes the source's completion or error
 * to the downstream observer from a task run on the given scheduler. SubscribeOnObserver serves
 * both as the upstream observer and as the downstream's Disposable. Its atomic reference holds the
 * current upstream disposable or the handle of the scheduled task.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SubscribeOnOperator extends Completable {
    final CompletableSource source;
    final TaskScheduler scheduler;

    public SubscribeOnOperator(CompletableSource source, TaskScheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        this.source.accept(new SubscribeOnObserver(observer, this.scheduler));
    }

    static final class SubscribeOnObserver extends AtomicReference<Disposable> implements Observer, Disposable, Runnable {
        Throwable error;
        final Observer downstream;
        final TaskScheduler scheduler;

        SubscribeOnObserver(Observer downstream, TaskScheduler scheduler) {
            this.downstream = downstream;
            this.scheduler = scheduler;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            // The downstream receives onSubscribe only when setOnce accepts the upstream
            // disposable.
            if (DisposableHelper.setOnce(this, disposable)) {
                this.downstream.onSubscribe(this);
            }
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
            DisposableHelper.replace(this, this.scheduler.scheduleDirect(this));
        }

        @Override
        public void onError(Throwable th) {
            // The error is stored before scheduling so that run can tell an error from a
            // completion, and run clears it after reading it.
            this.error = th;
            DisposableHelper.replace(this, this.scheduler.scheduleDirect(this));
        }

        @Override
        public void run() {
            // A non-null error means onError was called; otherwise completion is forwarded. Either
            // way this runs as the task handed to the scheduler.
            Throwable th = this.error;
            if (th != null) {
                this.error = null;
                this.downstream.onError(th);
                return;
            }
            this.downstream.onComplete();
        }
    }
}

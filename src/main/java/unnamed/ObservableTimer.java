/*
 * A Completable that completes once after the delay, counted in unit, on the given scheduler, and
 * emits no error of its own. Each subscriber gets its own TimerObserver, which is handed
 * downstream before the task is scheduled. The scheduler's handle is then stored in it, so
 * disposing it reaches the pending task.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class ObservableTimer extends CompletableBase {

    final long delay;

    final TimeUnit unit;

    final TaskScheduler scheduler;

    public ObservableTimer(long delay, TimeUnit unit, TaskScheduler scheduler) {
        this.delay = delay;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    protected void subscribeActual(CompletionObserver observer) {
        TimerObserver timerObserver = new TimerObserver(observer);
        // onSubscribe comes first so downstream holds the handle before the timer can fire.
        observer.onSubscribe(timerObserver);
        Disposable d = scheduler.schedule(timerObserver, delay, unit);
        timerObserver.setResource(d);
    }

    /**
     * Acts both as the downstream's Disposable and as the scheduled Runnable; the AtomicReference
     * holds the scheduler's handle for the pending task.
     */
    static final class TimerObserver extends AtomicReference<Disposable> implements Disposable, Runnable {
        final CompletionObserver downstream;

        TimerObserver(CompletionObserver observer) {
            downstream = observer;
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
        public void run() {
            // Runs on the scheduler when the delay has passed.
            downstream.onComplete();
        }

        void setResource(Disposable disposable) {
            DisposableHelper.replace(this, disposable);
        }
    }
}

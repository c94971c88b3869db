/*
 * Emits 0, 1, 2 and so on to a subscriber, the first after initialDelay and then one every period,
 * driven by a Scheduler2. subscribeActual hands the subscriber an IntervalObserver and schedules
 * it as a periodic Runnable. It then stores the returned handle in that observer so dispose can
 * reach it.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class ObservableInterval extends Observable<Long> {
    final long initialDelay;
    final long period;
    final TimeUnit unit;
    final Scheduler2 scheduler;

    public ObservableInterval(long initialDelay, long period, TimeUnit unit, Scheduler2 scheduler) {
        this.initialDelay = initialDelay;
        this.period = period;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(Observer3<? super Long> observer) {
        IntervalObserver is = new IntervalObserver(observer);
        // onSubscribe runs before scheduling, so the subscriber holds the disposable before the
        // first tick can arrive.
        observer.onSubscribe(is);

        Scheduler2 sch = scheduler;

        // A trampoline scheduler gets its own worker, which is stored as the resource; other
        // schedulers schedule directly.
        if (sch instanceof TrampolineScheduler2) {
            Scheduler2.Worker2 worker = sch.createWorker();
            is.setResource(worker);
            worker.schedulePeriodically(is, initialDelay, period, unit);
        } else {
            Disposable d = sch.schedulePeriodically(is, initialDelay, period, unit);
            is.setResource(d);
        }
    }

    static final class IntervalObserver extends AtomicReference<Disposable>
            implements Disposable, Runnable {

        final Observer3<? super Long> downstream;

        /**
         * Next value to emit; it starts at 0 and is read and incremented only in run.
         */
        long count;

        IntervalObserver(Observer3<? super Long> downstream) {
            this.downstream = downstream;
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
        public void run() {
            if (get() != DisposableHelper.DISPOSED) {
                downstream.onNext(count++);
            }
        }

        public void setResource(Disposable d) {
            DisposableHelper.setOnce(this, d);
        }
    }
}

/*
 * Observable operator that ends the stream with a TimeoutException, or switches to a fallback
 * source, when no item arrives within the timeout. On subscribe it chooses one of two observers,
 * passes it downstream as the Disposable, arms a first timer with index 0 and only then subscribes
 * upstream. Each observer keeps a counter: onNext moves it up by compare-and-set, cancels the
 * pending timer, emits and arms a timer tagged with the new index. A TimeoutTask acts only if the
 * counter still holds its index. Long.MAX_VALUE marks the finished state, so exactly one terminal
 * path wins.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class ObservableTimeout<T> extends DelegatingAdapter<T, T> {

    final long timeout;

    final TimeUnit unit;

    final Scheduler2 scheduler;

    /**
     * When null, a timeout ends in onError; otherwise the stream moves over to this source.
     */
    final Source3<? extends T> fallback;

    public ObservableTimeout(mk3<T> delegate, long timeout, TimeUnit unit, Scheduler2 scheduler, Source3<? extends T> fallback) {
        super(delegate);
        this.timeout = timeout;
        this.unit = unit;
        this.scheduler = scheduler;
        this.fallback = fallback;
    }

    @Override
        protected void subscribeActual(Observer3<? super T> t) {
        Observer3<T> observer;
        if (fallback == null) {
            TimeoutObserver<T> timeoutObserver = new TimeoutObserver<>(t, timeout, unit, scheduler.createWorker());
            observer = timeoutObserver;
            t.onSubscribe(timeoutObserver);
            // The timer runs before upstream is subscribed, so the wait for the first item,
            // subscription time included, counts against the timeout.
            timeoutObserver.startTimeout(0L);
        } else {
            TimeoutFallbackObserver<T> timeoutFallbackObserver = new TimeoutFallbackObserver<>(t, timeout, unit, scheduler.createWorker(), fallback);
            observer = timeoutFallbackObserver;
            t.onSubscribe(timeoutFallbackObserver);
            timeoutFallbackObserver.startTimeout(0L);
        }

        delegate.subscribe(observer);
    }

    /**
     * Lets a TimeoutTask call back either observer kind with the index it was armed for.
     */
    interface TimeoutSelector {

        void onTimeout(long idx);
    }

    /**
     * The AtomicLong itself is the item index; Long.MAX_VALUE means completed, failed or timed
     * out.
     */
    static final class TimeoutObserver<T> extends AtomicLong
            implements Observer3<T>, Disposable, TimeoutSelector {

        final Observer3<? super T> downstream;

        final long timeout;

        final TimeUnit unit;

        final Scheduler2.Worker2 worker;

        /**
         * Holds the currently pending timer; startTimeout swaps a new one in after each item.
         */
        final SequentialDisposable task;

        final AtomicReference<Disposable> upstream;

        TimeoutObserver(Observer3<? super T> actual, long timeout, TimeUnit unit, Scheduler2.Worker2 worker) {
            this.downstream = actual;
            this.timeout = timeout;
            this.unit = unit;
            this.worker = worker;
            this.task = new SequentialDisposable();
            this.upstream = new AtomicReference<Disposable>();
        }

        @Override
        public void onSubscribe(Disposable d) {
            DisposableHelper.setOnce(upstream, d);
        }

        @Override
        public void onNext(T value) {
            // Example: index 3 and an item arrives, so CAS 3 to 4, the timer for 3 is disposed,
            // the item is emitted and a timer for 4 is armed. If the timer for 3 already won its
            // CAS to MAX_VALUE, this CAS fails and the item is dropped.
            long idx = this.get();
            if (idx != Long.MAX_VALUE) {
                long nextIdx = idx + 1;

                if (this.compareAndSet(idx, nextIdx)) {
                    // Disposes only the current timer, not the SequentialDisposable, so
                    // startTimeout can still put the next one in.
                    task.get().dispose();

                    downstream.onNext(value);

                    startTimeout(nextIdx);
                }
            }
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(upstream);
            worker.dispose();
        }

        @Override
        public void onTimeout(long idx) {
            // A stale task armed for an earlier index finds the counter moved on and does nothing.
            if (this.compareAndSet(idx, Long.MAX_VALUE)) {
                DisposableHelper.dispose(upstream);
                downstream.onError(new TimeoutException(ExceptionHelper.timeoutMessage(timeout, unit)));
                worker.dispose();
            }
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(upstream.get());
        }

        @Override
        public void onComplete() {
            // getAndSet lets just the first terminal signal through and also stops any pending
            // timer from matching its index.
            if (getAndSet(Long.MAX_VALUE) != Long.MAX_VALUE) {
                task.dispose();

                downstream.onComplete();

                worker.dispose();
            }
        }

        @Override
        public void onError(Throwable e) {
            if (getAndSet(Long.MAX_VALUE) != Long.MAX_VALUE) {
                task.dispose();

                downstream.onError(e);

                worker.dispose();
            } else {
                // A signal that arrives after the end goes to the global RxJavaPlugins handler
                // rather than downstream.
                RxJavaPlugins.onError(e);
            }
        }

        void startTimeout(long nextIdx) {
            task.replace(worker.schedule(new TimeoutTask(nextIdx, this), timeout, unit));
        }
    }

    static final class TimeoutTask implements Runnable {

        final TimeoutSelector parent;
        final long index;

        TimeoutTask(long index, TimeoutSelector parent) {
            this.index = index;
            this.parent = parent;
        }

        @Override
        public void run() {
            parent.onTimeout(index);
        }
    }

    /**
     * Same index scheme, but the count lives in requested, while this AtomicReference holds the
     * fallback's Disposable once the switch happens.
     */
    static final class TimeoutFallbackObserver<T>
            extends AtomicReference<Disposable>
            implements Observer3<T>, Disposable, TimeoutSelector {

        final Observer3<? super T> downstream;

        final long timeout;

        final TimeUnit unit;

        final Scheduler2.Worker2 worker;

        final SequentialDisposable task;

        final AtomicLong requested;

        final AtomicReference<Disposable> upstream;

        /**
         * Not final: it is cleared when used, so the switch runs at most once.
         */
        Source3<? extends T> fallback;

        TimeoutFallbackObserver(Observer3<? super T> actual, long timeout,
                                TimeUnit unit, Scheduler2.Worker2 worker, Source3<? extends T> fallback) {
            this.downstream = actual;
            this.timeout = timeout;
            this.unit = unit;
            this.worker = worker;
            this.fallback = fallback;
            this.task = new SequentialDisposable();
            this.requested = new AtomicLong();
            this.upstream = new AtomicReference<Disposable>();
        }

        @Override
        public void onSubscribe(Disposable d) {
            DisposableHelper.setOnce(upstream, d);
        }

        @Override
        public void onNext(T value) {

            long idx = requested.get();
            if (idx != Long.MAX_VALUE) {
                long nextIdx = idx + 1;

                if (requested.compareAndSet(idx, nextIdx)) {
                    task.get().dispose();

                    downstream.onNext(value);

                    startTimeout(nextIdx);
                }
            }
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(upstream);
            // Cancels both the original upstream and any fallback subscription stored in this.
            DisposableHelper.dispose(this);
            worker.dispose();
        }

        @Override
        public void onTimeout(long idx) {
            if (requested.compareAndSet(idx, Long.MAX_VALUE)) {
                // The upstream is cut before the fallback starts, so items from the two sources
                // never mix.
                DisposableHelper.dispose(upstream);

                Source3<? extends T> f = fallback;
                fallback = null;
                // The FallbackObserver stores its Disposable into this, which lets dispose() and
                // isDisposed() reach the fallback subscription.
                f.subscribe(new FallbackObserver<T>(downstream, this));

                // No further timers are armed after the switch; the fallback runs without a
                // timeout.
                worker.dispose();
            }
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public void onComplete() {
            // After a switch the counter is already MAX_VALUE, so a late upstream completion is
            // ignored; the fallback ends the stream through FallbackObserver.
            if (requested.getAndSet(Long.MAX_VALUE) != Long.MAX_VALUE) {
                task.dispose();

                downstream.onComplete();

                worker.dispose();
            }
        }

        @Override
        public void onError(Throwable e) {
            if (requested.getAndSet(Long.MAX_VALUE) != Long.MAX_VALUE) {
                task.dispose();

                downstream.onError(e);

                worker.dispose();
            } else {
                RxJavaPlugins.onError(e);
            }
        }

        void startTimeout(long nextIdx) {
            task.replace(worker.schedule(new TimeoutTask(nextIdx, this), timeout, unit));
        }
    }

    /**
     * Pass-through observer for the fallback source: it forwards every signal unchanged and
     * applies no timeout.
     */
    static final class FallbackObserver<T> implements Observer3<T> {

        final Observer3<? super T> downstream;

        final AtomicReference<Disposable> upstream;

        FallbackObserver(Observer3<? super T> actual, AtomicReference<Disposable> upstream) {
            this.downstream = actual;
            this.upstream = upstream;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Uses replace, not setOnce, to write into the parent observer's reference.
            DisposableHelper.replace(upstream, d);
        }

        @Override
        public void onNext(T value) {
            downstream.onNext(value);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }
    }
}

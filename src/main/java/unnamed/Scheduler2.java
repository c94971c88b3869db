/*
 * Runs Runnables through workers: each schedule or schedulePeriodically call on the scheduler
 * creates its own Worker2, passes the task through RxJavaPlugins.onSchedule and returns a wrapper
 * whose disposal also disposes that worker. Worker2 builds fixed-rate repetition on its one-shot
 * schedule with a PeriodicTask that reschedules itself after each run and restarts its timeline
 * when the clock jumps by more than a drift tolerance.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public abstract class Scheduler2 {
    public abstract Worker2 createWorker();

    public Disposable scheduleDirect(Runnable run) {
        return schedule(run, 0L, TimeUnit.NANOSECONDS);
    }

    public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
        Worker2 w = createWorker();
        Runnable decoratedRun = RxJavaPlugins.onSchedule(run);
        // The wrapper disposes the worker in a finally block once the task ends, so a one-shot
        // worker is released even if the task throws.
        ScheduledRunnable task = new ScheduledRunnable(decoratedRun, w);
        w.schedule(task, delay, unit);
        return task;
    }

    public Disposable schedulePeriodically(Runnable run, long initialDelay, long period, TimeUnit unit) {
        Worker2 w = createWorker();
        Runnable decoratedRun = RxJavaPlugins.onSchedule(run);
        DirectRunnable periodicTask = new DirectRunnable(decoratedRun, w);
        Disposable d = w.schedulePeriodically(periodicTask, initialDelay, period, unit);
        // If the worker answers with the EmissionErrors.INSTANCE marker, that marker is returned
        // rather than the wrapper.
        if (d == EmissionErrors.INSTANCE) {
            return d;
        }
        return periodicTask;
    }

    public static abstract class Worker2 implements Disposable {
        public abstract Disposable schedule(Runnable run, long delay, TimeUnit unit);

        public Disposable scheduleDirect(Runnable run) {
            return schedule(run, 0L, TimeUnit.NANOSECONDS);
        }

        public Disposable schedulePeriodically(Runnable run, long initialDelay, long period, TimeUnit unit) {
            // first holds the Disposable of the initial run; sd starts out holding first and each
            // later run replaces its content, so disposing sd always reaches the pending run.
            SequentialDisposable first = new SequentialDisposable();
            SequentialDisposable sd = new SequentialDisposable(first);
            Runnable decoratedRun = RxJavaPlugins.onSchedule(run);
            long periodInNanoseconds = unit.toNanos(period);
            long firstNowNanoseconds = now(TimeUnit.NANOSECONDS);
            // With initialDelay 1 s the first run is aimed at now + 1e9 ns, which anchors later
            // runs at start + n * period.
            long firstStartInNanoseconds = firstNowNanoseconds + unit.toNanos(initialDelay);
            PeriodicTask periodicTask = new PeriodicTask(firstStartInNanoseconds, decoratedRun, firstNowNanoseconds, sd, periodInNanoseconds);
            Disposable d = schedule(periodicTask, initialDelay, unit);
            if (d == EmissionErrors.INSTANCE) {
                return d;
            }
            first.replace(d);
            return sd;
        }

        /**
         * Based on wall-clock milliseconds, so it can jump when the system clock changes, which
         * PeriodicTask checks against the drift tolerance.
         */
        public long now(TimeUnit unit) {
            return unit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
        }

        final class PeriodicTask implements Runnable {
            long lastNanos;
            long count;
            long startNanos;
            final Runnable task;
            final SequentialDisposable sequential;
            final long period;

            PeriodicTask(long firstStartInNanoseconds, Runnable decoratedRun, long firstNowNanoseconds,
                         SequentialDisposable sd, long periodInNanoseconds) {
                task = decoratedRun;
                sequential = sd;
                period = periodInNanoseconds;
                lastNanos = firstNowNanoseconds;
                startNanos = firstStartInNanoseconds;
            }

            @Override // java.lang.Runnable
            public void run() {
                // If the task throws, the exception propagates and no next run is scheduled.
                task.run();
                if (!sequential.isDisposed()) {
                    Worker2 worker2 = Worker2.this;
                    TimeUnit unit = TimeUnit.NANOSECONDS;
                    long nextTick;
                    long nowNanoseconds = worker2.now(unit);

                    // keep the fixed-rate schedule unless the clock drifted; then restart from now
                    if (Scheduler2.driftToleranceNanos + nowNanoseconds >= lastNanos) {
                        if (nowNanoseconds < lastNanos + period + Scheduler2.driftToleranceNanos) {
                            // Fixed rate: with start 1 s and period 1 s, a run at 1.3 s gives
                            // count 1, next tick 2 s and delay 0.7 s.
                            nextTick = startNanos + (++count) * period;
                        } else {
                            // The clock jumped beyond tolerance: the next run is one period from
                            // now, and start is shifted so start + count * period still equals it.
                            nextTick = nowNanoseconds + period;
                            startNanos = nextTick - period * (++count);
                        }
                    } else {
                        // Same reset when the clock moved backwards by more than the tolerance.
                        nextTick = nowNanoseconds + period;
                        startNanos = nextTick - period * (++count);
                    }
                    lastNanos = nowNanoseconds;
                    long delay = nextTick - nowNanoseconds;
                    Disposable d2 = Worker2.this.schedule(this, delay, unit);
                    sequential.replace(d2);
                }
            }
        }
    }

    static final class DirectRunnable implements Disposable, Runnable {
        volatile boolean disposed;

        final Runnable task;
        final Worker2 worker;

        DirectRunnable(Runnable task, Worker2 worker) {
            this.task = task;
            this.worker = worker;
        }

        @Override
        public void run() {
            // After dispose() any later run is skipped; a failure goes to
            // ErrorHandler.throwIfFatal, then disposes the worker so no further periods run and is
            // rethrown through ExceptionHelper.wrapOrThrow.
            if (!this.disposed) {
                try {
                    this.task.run();
                } catch (Throwable ex) {
                    ErrorHandler.throwIfFatal(ex);
                    this.worker.dispose();
                    throw ExceptionHelper.wrapOrThrow(ex);
                }
            }
        }

        @Override
        public void dispose() {
            this.disposed = true;
            this.worker.dispose();
        }

        @Override
        public boolean isDisposed() {
            return this.disposed;
        }
    }

    static final class ScheduledRunnable implements Disposable, Runnable {
        final Runnable task;
        final Worker2 worker;
        Thread runner;

        ScheduledRunnable(Runnable task, Worker2 worker) {
            this.task = task;
            this.worker = worker;
        }

        @Override
        public void run() {
            // runner records the executing thread so dispose() can tell a disposal during run on
            // that thread from one on another thread.
            runner = Thread.currentThread();
            try {
                task.run();
            } finally {
                dispose();
                runner = null;
            }
        }

        @Override
        public void dispose() {
            // When disposed from its own running thread with an ExecutorWorker, the worker is shut
            // down through shutdown() rather than dispose().
            if (runner == Thread.currentThread() && worker instanceof ExecutorWorker) {
                ExecutorWorker ew = (ExecutorWorker) worker;
                ew.shutdown();
            } else {
                worker.dispose();
            }
        }

        @Override
        public boolean isDisposed() {
            return worker.isDisposed();
        }
    }

    /**
     * Long.getLong falls back to 15 when the property is absent or not a number; the value is in
     * minutes, so 15 becomes 900,000,000,000 ns.
     */
    static final long driftToleranceNanos = TimeUnit.MINUTES.toNanos(Long.getLong("rx3.scheduler.drift-tolerance", 15).longValue());
}

/*
 * Runs RxJava work on a single ScheduledExecutorService built from a thread factory. Worker
 * scheduling goes through scheduleActual, which wraps each runnable in a ScheduledRunnable,
 * optionally registers it with a parent container and stores the executor's future in it. The
 * direct variants do the same with their own task types but skip the disposed check. The volatile
 * disposed flag gates schedule and is set once by either dispose, which interrupts running tasks
 * via shutdownNow, or shutdown, which lets them finish.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class ExecutorWorker extends Scheduler.Worker {
    private final ScheduledExecutorService executor;

    volatile boolean disposed;

    /**
     * Creates a worker backed by an executor made from the given thread factory.
     * @param threadFactory the factory for the executor's threads
     */
    public ExecutorWorker(ThreadFactory threadFactory) {
        this.executor = SchedulerPoolFactory.create(threadFactory);
    }

    @Override
    public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
        // After disposal the runnable is dropped and the shared empty disposable is returned, so
        // nothing reaches the stopped executor.
        if (disposed) {
            return EmptyDisposable.INSTANCE;
        }

        return scheduleActual(run, delay, unit, null);
    }

    @Override
    public void dispose() {
        if (!disposed) {
            disposed = true;
            executor.shutdownNow();
        }
    }

    /**
     * Schedules the given runnable on the underlying executor.
     * @param decoratedRun the runnable to execute
     * @param delayTime the initial delay
     * @param unit the delay unit
     * @param parent the optional tracker parent to manage the Runnable state before execution
     * @return the ScheduledRunnable instance that wraps the decoratedRun
     */
    public ScheduledRunnable scheduleActual(Runnable decoratedRun, long delayTime, TimeUnit unit,
                                            DisposableContainer parent) {
        Runnable decoratedRun2 = RxJavaPlugins.onSchedule(decoratedRun);

        ScheduledRunnable run = new ScheduledRunnable(decoratedRun2, parent);

        if (parent != null) {
            // If the parent refuses the task, it is returned without being submitted and never
            // runs.
            if (!parent.add(run)) {
                return run;
            }
        }

        Future<?> f;
        try {
            // A zero or negative delay submits at once and never reads unit, which is why
            // schedule(run) can pass a null unit.
            if (delayTime <= 0) {
                f = executor.submit((Callable<Object>)run);
            } else {
                f = executor.schedule((Callable<Object>)run, delayTime, unit);
            }
            run.setFuture(f);
        } catch (RejectedExecutionException ex) {
            if (parent != null) {
                parent.remove(run);
            }
            RxJavaPlugins.onError(ex);
        }

        return run;
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }



    @Override
    public Disposable schedule(Runnable run) {
        return schedule(run, 0, null);
    }

    @SuppressWarnings("unchecked")
    public Disposable schedulePeriodicDirect(Runnable run, long initialDelay, long period, TimeUnit unit) {
        Runnable decoratedRun = RxJavaPlugins.onSchedule(run);

        // ScheduledExecutorService.scheduleAtFixedRate rejects a non-positive period, so period <=
        // 0 uses InstantPeriodicTask instead, which is given the executor and receives its first
        // future through setFirst.
        if (period <= 0L) {
            InstantPeriodicTask sr = new InstantPeriodicTask(decoratedRun, executor);
            Future<?> f;
            try {
                if (initialDelay <= 0) {
                    f = executor.submit(sr);
                } else {
                    f = executor.schedule(sr, initialDelay, unit);
                }
                sr.setFirst(f);
            } catch (RejectedExecutionException ex) {
                RxJavaPlugins.onError(ex);
                return EmptyDisposable.INSTANCE;
            }

            return sr;
        }

        ScheduledDirectPeriodicTask task = new ScheduledDirectPeriodicTask(decoratedRun);
        Future<?> f;
        try {
            f = executor.scheduleAtFixedRate(task, initialDelay, period, unit);
            task.setFuture(f);
        } catch (RejectedExecutionException ex) {
            // A rejected task, such as one submitted after shutdown, is reported and answered with
            // the empty disposable rather than the task.
            RxJavaPlugins.onError(ex);
            return EmptyDisposable.INSTANCE;
        }

        return task;
    }

    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        Runnable decoratedRun = RxJavaPlugins.onSchedule(run);

        ScheduledDirectTask scheduled = new ScheduledDirectTask(decoratedRun);

        Future<?> f;
        try {
            if (delay <= 0) {
                f = executor.submit(scheduled);
            } else {
                f = executor.schedule(scheduled, delay, unit);
            }
            scheduled.setFuture(f);
        } catch (RejectedExecutionException ex) {
            RxJavaPlugins.onError(ex);
            return EmptyDisposable.INSTANCE;
        }

        return scheduled;
    }

    /**
     * Shuts down the underlying executor in a non-interrupting fashion.
     */
    public void shutdown() {
        if (!disposed) {
            disposed = true;
            executor.shutdown();
        }
    }
}

package ru.pelraro.moosic;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.ThreadPoolExecutor;

import unnamed.PriorityExecutors;

/**
 * For a test's @After: waits until the work that the test started on the app's shared executors (PriorityExecutors'
 * IO, priority and scheduled pools), the posts it made to the main looper and any other thread still in the app's code
 * or in a database (WorkManager's, OkHttp's) are done, so that none of it outlives the test and meets the next test's
 * app and database.
 */
public final class BackgroundWork {
    private BackgroundWork() {
    }

    public static void awaitIdle() throws Exception {
        ThreadPoolExecutor priority = priorityPool();
        long end = System.currentTimeMillis() + 60_000;
        // A task may post to the main looper, which may queue more work: idle both until a few rounds see nothing.
        for (int quiet = 0; quiet < 3; ) {
            idleMainLooper();
            boolean idle = done(PriorityExecutors.ioExecutor) && done(priority) && PriorityExecutors.scheduledExecutor.getActiveCount() == 0
                    && !otherThreadInTheAppOrADatabase();
            quiet = idle ? quiet + 1 : 0;
            if (System.currentTimeMillis() > end) throw new AssertionError("the app's background work did not finish: " + busyThreads());
            Thread.sleep(10);
        }
    }

    /**
     * As awaitIdle, and also until the app's scheduled executor has run what it holds that is due before the given time
     * (System.currentTimeMillis()): RepeatingTask's delayed runs, such as the statistics' next send, which awaitIdle
     * leaves waiting.
     */
    public static void awaitScheduledWorkDueBefore(long time) throws Exception {
        for (boolean due = true; due; ) {
            awaitIdle();
            due = false;
            for (Runnable task : PriorityExecutors.scheduledExecutor.getQueue()) {
                due |= System.currentTimeMillis() + ((java.util.concurrent.Delayed) task).getDelay(java.util.concurrent.TimeUnit.MILLISECONDS) < time;
            }
            if (due) Thread.sleep(10);
        }
    }

    /**
     * Runs the main looper's posts that are due, as ShadowLooper.idle does; but a slide animation (PhysicsAnimator)
     * reposts itself until the clock moves, which it doesn't while the looper idles: after many posts in a row, each
     * further post lets a frame's time pass. An animation that loops while it shows (a loading icon) never lets the looper
     * idle: a round ends after a thousand posts.
     */
    public static void idleMainLooper() {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        for (int posts = 0; !main.isIdle() && posts < 1000; posts++) {
            if (posts > 100) ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            main.runOneTask();
        }
    }

    private static String busyThreads() {
        StringBuilder busy = new StringBuilder();
        for (java.util.Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            for (StackTraceElement frame : thread.getValue()) {
                String name = frame.getClassName();
                if (thread.getKey() != Thread.currentThread() && !runsTheTest(thread.getValue()) && (name.startsWith("unnamed.") || name.startsWith("ru.pelraro.") || name.startsWith("android.database."))) {
                    busy.append(thread.getKey().getName()).append(' ').append(java.util.Arrays.toString(thread.getValue())).append('\n');
                    break;
                }
            }
        }
        return busy.toString();
    }

    private static boolean otherThreadInTheAppOrADatabase() {
        for (java.util.Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            if (thread.getKey() == Thread.currentThread() || runsTheTest(thread.getValue())) continue;
            for (StackTraceElement frame : thread.getValue()) {
                String name = frame.getClassName();
                if (name.startsWith("unnamed.") || name.startsWith("ru.pelraro.") || name.startsWith("android.database.")) return true;
            }
        }
        return false;
    }

    /** The thread that waits for the test on Robolectric's main thread (the start command's main method is app code). */
    private static boolean runsTheTest(StackTraceElement[] frames) {
        for (StackTraceElement frame : frames) {
            if (frame.getClassName().equals("org.robolectric.internal.bytecode.Sandbox") && frame.getMethodName().equals("runOnMainThread")) return true;
        }
        return false;
    }

    /** Waits until the IO and priority pools have ended their tasks, while what they post to the main looper waits there. */
    public static void awaitPools() throws Exception {
        ThreadPoolExecutor priority = priorityPool();
        for (long end = System.currentTimeMillis() + 60_000; !(done(PriorityExecutors.ioExecutor) && done(priority)); Thread.sleep(10)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("the app's pools did not finish: " + busyThreads());
        }
    }

    private static ThreadPoolExecutor priorityPool() throws ReflectiveOperationException {
        Field holder = PriorityExecutors.class.getDeclaredField("priorityExecutor");
        holder.setAccessible(true);
        Object priorityExecutor = holder.get(null);
        Field pool = priorityExecutor.getClass().getDeclaredField("executor");
        pool.setAccessible(true);
        return (ThreadPoolExecutor) pool.get(priorityExecutor);
    }

    private static boolean done(ThreadPoolExecutor executor) {
        return executor.getActiveCount() == 0 && executor.getQueue().isEmpty() && executor.getCompletedTaskCount() == executor.getTaskCount();
    }

    /** The parameters the system hands a scheduled job when it starts it (JobParameters has no public constructor). */
    public static android.app.job.JobParameters jobParameters(android.app.job.JobInfo job) {
        return ReflectionHelpers.callConstructor(android.app.job.JobParameters.class,
                ClassParameter.from(android.os.IBinder.class, null),
                ClassParameter.from(String.class, null),
                ClassParameter.from(int.class, job.getId()),
                ClassParameter.from(android.os.PersistableBundle.class, job.getExtras()),
                ClassParameter.from(android.os.Bundle.class, job.getTransientExtras()),
                ClassParameter.from(android.content.ClipData.class, null),
                ClassParameter.from(int.class, 0),
                ClassParameter.from(boolean.class, false),
                ClassParameter.from(boolean.class, false),
                ClassParameter.from(boolean.class, false),
                ClassParameter.from(android.net.Uri[].class, null),
                ClassParameter.from(String[].class, null),
                ClassParameter.from(android.net.Network.class, null));
    }

    /**
     * Runs the unique work as WorkManager does once its constraints hold (the host has none that WorkManager sees),
     * and waits for its end: a one-off work's final state, a periodic work's next period, or its replacement.
     */
    public static void runUniqueWork(String name) throws Exception {
        androidx.work.impl.WorkManagerImpl workManager = androidx.work.impl.WorkManagerImpl.getInstance(unnamed.App2.getApp());
        androidx.work.WorkInfo info = workManager.getWorkInfosForUniqueWork(name).get().get(0);
        String id = info.getId().toString();
        java.util.concurrent.Callable<Long> periodStart = () -> { // none once the work replaced itself (a new one under the name)
            androidx.work.impl.model.WorkSpec spec = workManager.getWorkDatabase().workSpecDao().getWorkSpec(id);
            return spec == null ? -1 : spec.periodStartTime;
        };
        long period = PriorityExecutors.ioExecutor.submit(periodStart).get(); // Room reads off the main thread
        workManager.startWork(id);
        for (long end = System.currentTimeMillis() + 30_000; !info.getState().isFinished()
                && PriorityExecutors.ioExecutor.submit(periodStart).get() == period; Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) throw new AssertionError(name + " did not end");
            shadowOf(Looper.getMainLooper()).idle();
            info = workManager.getWorkInfosForUniqueWork(name).get().get(0);
        }
        if (info.getState().isFinished() && info.getState() != androidx.work.WorkInfo.State.SUCCEEDED) throw new AssertionError(name + " " + info.getState());
    }

    /**
     * The app's JobScheduler with no job pending, so that a job that the test's next step schedules shows there.
     * JobIntentService keeps, per service, the JobScheduler of the first app that enqueued its work, and the host makes
     * an app per test: that is dropped too.
     */
    public static android.app.job.JobScheduler clearedJobScheduler() {
        ((java.util.Map<?, ?>) ReflectionHelpers.getStaticField(androidx.core.app.JobIntentService.class, "sClassWorkEnqueuer")).clear();
        android.app.job.JobScheduler jobs = unnamed.App2.getApp().getSystemService(android.app.job.JobScheduler.class);
        jobs.cancelAll();
        return jobs;
    }
}

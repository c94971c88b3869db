/*
 * Holds process-wide executors: a main-thread Handler, a single-thread IO pool, a single-thread
 * scheduler, and a fixed pool whose waiting tasks are ordered by Priority. A caller picks a
 * Priority and gets that priority's executor. Its execute records the task's priority in a shared
 * weak map, then hands the task to the shared pool. That pool's PriorityBlockingQueue compares
 * tasks by looking up both priorities in the map, so lower ordinals leave the queue first. All
 * static executors are built once in the class initializer.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.Comparator;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class PriorityExecutors {

    public static final PriorityExecutors INSTANCE = new PriorityExecutors();
    // Old devices or a heap below 192 MB get fewer priority worker threads
    private static final boolean lowMemory = Build.VERSION.SDK_INT <= Build.VERSION_CODES.N ||
            Runtime.getRuntime().maxMemory() < 201326592L;
    /**
     * isMainThread compares the current thread against this handler's looper.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final ThreadPoolExecutor ioExecutor;
    private static final PriorityExecutor priorityExecutor;
    public static final ScheduledThreadPoolExecutor scheduledExecutor;

    private PriorityExecutors() {
    }

    /**
     * Returns the same per-priority executor object on every call.
     */
    public static final Executor getExecutor(Priority priority) {
        return priorityExecutor.executorFor(priority);
    }

    public static final boolean isMainThread() {
        return mainHandler.getLooper().isCurrentThread();
    }

    /**
     * Each call wraps the function in a new Runnable, so the map entry is keyed by that wrapper,
     * not by the function.
     */
    public final void post(Priority priority, Function0<Unit> task) {
        priorityExecutor.executorFor(priority)
                .execute(() -> {invokeTask((Function0) task);
        });
    }

    public final void post(Priority priority, Runnable task) {
        priorityExecutor.executorFor(priority).execute(task);
    }

    private static final void invokeTask(Function0 task) {
        task.invoke();
    }

    /**
     * Declaration order sets the ordinals that compare subtracts, so HIGHEST (0) leaves the queue
     * before LOWEST (4); reordering the constants changes scheduling.
     */
    public enum Priority {
        
        HIGHEST,
        HIGH,
        MEDIUM,
        LOW,
        LOWEST;

        public static final Priority.Companion Companion = new Priority.Companion((DefaultConstructorMarker) null);
        /**
         * Cached once; getValues returns this same array without copying.
         */
        private static final Priority[] VALUES = values();

        public static final class Companion {
            private Companion() {
            }

            public Companion(DefaultConstructorMarker marker) {
                this();
            }

            public final Priority[] getValues() {
                return PriorityExecutors.Priority.VALUES;
            }
        }
    }

    public static final class PriorityThreadFactory implements ThreadFactory {
        public static final PriorityExecutors.PriorityThreadFactory.Companion Companion = new PriorityExecutors.PriorityThreadFactory.Companion((DefaultConstructorMarker) null);
        private static final AtomicInteger poolNumber = new AtomicInteger(1);
        private final ThreadGroup group;
        private final AtomicInteger threadNumber;
        private final String namePrefix;

        @Override
        public Thread newThread(Runnable r) {
            // Names come out as "pool-N-thread-M"; a stack size of 0 requests no particular size.
            Thread thread = new Thread(this.group, r, this.namePrefix + this.threadNumber.getAndIncrement(), 0L);
            if (thread.isDaemon()) {
                thread.setDaemon(false);
            }
            // 3 is below Thread.NORM_PRIORITY (5), so these workers yield to normal-priority
            // threads.
            thread.setPriority(3);
            return thread;
        }

        public PriorityThreadFactory() {
            SecurityManager s = System.getSecurityManager();
            ThreadGroup threadGroup;
            if (s != null) {
                threadGroup = s.getThreadGroup();
            } else {
                threadGroup = Thread.currentThread().getThreadGroup();
            }

            this.group = threadGroup;
            this.threadNumber = new AtomicInteger(1);
            this.namePrefix = "pool-" + poolNumber.getAndIncrement() + "-thread-";
        }

        public static final class Companion {
            private Companion() {
            }

            public Companion(DefaultConstructorMarker marker) {
                this();
            }
        }
    }

    public static final class PriorityExecutor implements Comparator<Runnable> {
        private final Executor executor;
        /**
         * One wrapper per Priority constant, indexed by ordinal.
         */
        private final PriorityExecutors.PriorityExecutor.PrioritizedExecutor[] priorityExecutors = new PriorityExecutors.PriorityExecutor.PrioritizedExecutor[PriorityExecutors.Priority.Companion.getValues().length];
        /**
         * Weak keys let entries disappear once a task is unreachable; every access synchronizes on
         * the map because WeakHashMap is not thread-safe.
         */
        private final WeakHashMap<Runnable, Priority> priorityByTask;

        @Override
        public int compare(Runnable lhs, Runnable rhs) {
            int result;
            synchronized (this.priorityByTask) {
                // A Runnable queued without going through a PrioritizedExecutor has no entry and
                // makes requireNonNull throw. Example: HIGH (1) against LOW (3) gives -2, so HIGH
                // is taken first.
                Priority p1 = Objects.requireNonNull(this.priorityByTask.get(lhs));
                Priority p2 = Objects.requireNonNull(this.priorityByTask.get(rhs));
                result = p1.ordinal() - p2.ordinal();
            }

            return result;
        }

        public final Executor executorFor(Priority priority) {
            return Objects.requireNonNull(this.priorityExecutors[priority.ordinal()]);
        }

        public PriorityExecutor(int numThreads) {
            // Core and maximum sizes are equal and the priority queue is unbounded, with an
            // initial capacity of 10. The pool therefore never grows past numThreads, and excess
            // tasks wait in priority order.
            this.executor = new ThreadPoolExecutor(numThreads, numThreads, 0L, TimeUnit.SECONDS, new PriorityBlockingQueue(10, (Comparator) this), new PriorityExecutors.PriorityThreadFactory());
            int length = this.priorityExecutors.length;

            for (int i = 0; i < length; ++i) {
                PriorityExecutors.Priority p = PriorityExecutors.Priority.Companion.getValues()[i];
                this.priorityExecutors[i] = new PriorityExecutors.PriorityExecutor.PrioritizedExecutor(p);
            }

            this.priorityByTask = new WeakHashMap();
        }

        private final class PrioritizedExecutor implements Executor {
            private final Priority priority;

            @Override
            public void execute(Runnable command) {
                synchronized (PriorityExecutor.this.priorityByTask) {
                    // Recorded before execute so the comparator can find the entry once the task
                    // is queued.
                    PriorityExecutor.this.priorityByTask.put(command, this.priority);
                }
                PriorityExecutor.this.executor.execute(command);
            }

            public PrioritizedExecutor(Priority mPriority) {
                super();
                this.priority = mPriority;
            }
        }
    }

    static {
        // One thread with an unbounded FIFO queue, so IO tasks run one at a time in submission
        // order.
        ioExecutor = new ThreadPoolExecutor(1, 1, 1L, TimeUnit.MINUTES, new LinkedBlockingQueue(), new PriorityExecutors.PriorityThreadFactory());

        // Two workers when lowMemory is true, otherwise four.
        priorityExecutor = new PriorityExecutors.PriorityExecutor(lowMemory ? 2 : 4);

        scheduledExecutor = new ScheduledThreadPoolExecutor(1);
    }
}

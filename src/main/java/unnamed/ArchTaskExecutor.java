/*
 * Routes main-thread and disk-IO work through a lazily created, process-wide singleton that
 * forwards every call to a delegate, which starts as the default task executor. The two static
 * Executor adapters look up the singleton on each execute call, so they can be passed to any API
 * that expects a plain Executor.
 */
package unnamed;

import java.util.concurrent.Executor;

public class ArchTaskExecutor extends TaskExecutor2 {
    private static volatile ArchTaskExecutor EXEC_SINGLETON;
    
    private static final Executor sMainThreadExecutor = new Executor() {
        @Override
        public void execute(Runnable runnable) {
            getInstance().postToMainThread(runnable);
        }
    };
    private static final Executor sIOThreadExecutor = new Executor() {
        @Override
        public void execute(Runnable runnable) {
            getInstance().executeOnDiskIO(runnable);
        }
    };
    private TaskExecutor2 mDelegate;
    private TaskExecutor2 mDefaultTaskExecutor;
    
    private ArchTaskExecutor() {
        this.mDefaultTaskExecutor = new DefaultTaskExecutor();
        this.mDelegate = this.mDefaultTaskExecutor;
    }
    
    public static Executor getIoExecutor() {
        return sIOThreadExecutor;
    }
    
    public static ArchTaskExecutor getInstance() {
        // The first check runs without a lock, so calls after initialization skip synchronization.
        if (EXEC_SINGLETON != null) {
            return EXEC_SINGLETON;
        }
        synchronized (ArchTaskExecutor.class) {
            // The second check, made under the class lock, ensures that only one instance is
            // created; the field is volatile, so other threads see it fully constructed.
            if (EXEC_SINGLETON == null) {
                EXEC_SINGLETON = new ArchTaskExecutor();
            }
        }
        return EXEC_SINGLETON;
    }
    
    @Override
    public void postToMainThread(Runnable runnable) {
        this.mDelegate.postToMainThread(runnable);
    }
    
    @Override
    public boolean isMainThread() {
        return this.mDelegate.isMainThread();
    }
    
    @Override
    public void executeOnDiskIO(Runnable runnable) {
        this.mDelegate.executeOnDiskIO(runnable);
    }
}

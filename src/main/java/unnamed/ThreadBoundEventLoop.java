/*
 * Event loop tied to a thread that subclasses supply. wakeUp unparks that thread only when called
 * from another thread, using the platform's Unparker when one exists and LockSupport otherwise;
 * delayed resumes go to DefaultExecutor.
 */
package unnamed;

import java.util.concurrent.locks.LockSupport;

public abstract class ThreadBoundEventLoop extends EventLoop {
    protected abstract Thread getThread();

    protected final void scheduleResumeAfterDelay(long timeMillis, DelayedTask.ResumeTask task) {
        DefaultExecutor.INSTANCE.scheduleResumeAfterDelay(timeMillis, task);
    }

    protected final void wakeUp() {
        Thread thread = this.getThread();
        if (Thread.currentThread() != thread) {
            Unparker parker = Platform.getUnparker();
            if (parker != null) {
                parker.unpark(thread);
            } else {
                LockSupport.unpark(thread);
            }
        }
    }
}

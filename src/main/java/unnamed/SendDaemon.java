/*
 * Sends tasks on a shared runner thread that start creates once. The task list given to the
 * constructor is sent when start runs. send attaches the current runner to a task as its scheduler
 * before scheduling it.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class SendDaemon implements StatsSender {
    private final ArrayList<DelayedRunnable> tasks;
    /**
     * Null until start runs; isStarted reports whether it is set.
     */
    private StatTaskRunner thread;

    @Override
    public final boolean isStarted() {
        return this.thread != null;
    }

    @Override
    public final void send(DelayedRunnable task) {
        Intrinsics.checkNotNullParameter(task, "task");
        task.setScheduler(this.thread);
        task.schedule();
    }

    @Override
    public final void start() {
        // A second start throws, so the runner is created and the initial sends happen only once.
        if (!(this.thread == null)) throw new IllegalStateException("SendDaemon is already started".toString());
        else {
            this.thread = new StatTaskRunner("VKStatsSendThread", 5);
            Iterator<DelayedRunnable> iterator = (this.tasks).iterator();
            while (iterator.hasNext()) {
                this.send(iterator.next());
            }
        }
    }

    public SendDaemon(ArrayList<DelayedRunnable> tasks) {
        super();
        Intrinsics.checkNotNullParameter(tasks, "tasks");
        this.tasks = tasks;
    }
}

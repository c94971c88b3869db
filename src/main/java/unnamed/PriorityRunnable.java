package unnamed;

import android.os.Process;

final class PriorityRunnable implements Runnable {
    private final Runnable task;
    private final int priority;

    public PriorityRunnable(Runnable task, int i) {
        this.task = task;
        this.priority = i;
    }

    @Override
    public final void run() {
        // Sets the running thread to the given priority before running the task.
        Process.setThreadPriority(this.priority);
        this.task.run();
    }
}

package unnamed;

import android.os.Process;

final class PriorityRunnable implements Runnable {
    private final Runnable task;

    public PriorityRunnable(Runnable task, int i) {
        this.task = task;
    }

    @Override
    public final void run() {
        // Resets the running thread to default priority 0 before running the task.
        Process.setThreadPriority(0);
        this.task.run();
    }
}

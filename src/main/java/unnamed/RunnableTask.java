/*
 * Task that runs a wrapped Runnable, then advances its sequencer in finally, so the advance
 * happens even if the Runnable throws.
 */
package unnamed;

public final class RunnableTask extends Task {

    public final Runnable task;

    public RunnableTask(final Runnable task, final long timestamp, final Sequencer sequencer) {
        super(timestamp, sequencer);
        this.task = task;
    }

    @Override
    public void run() {
        try {
            task.run();
        } finally {
            sequencer.advance();
        }
    }

    @Override
    public String toString() {
        // Identifies the Runnable by class name and identity hash, not by its own toString.
        return "Task[" + DebugStrings.simpleClassName(task) + "@" + DebugStrings.identityHashHex(task) + ", " + timestamp + ", " + sequencer + "]";
    }
}

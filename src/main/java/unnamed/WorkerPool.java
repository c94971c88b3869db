/*
 * Declares a pool contract: posting Runnables, getting Task2 handles by acquiring or scheduling
 * them, and releasing, cancelling, checking or removing them.
 */
package unnamed;

public interface WorkerPool {
    interface Task2 {
        void run();
    }

    boolean post(Runnable task);

    Task2 acquire(int tag);

    void release(Object tag);

    boolean isAvailable(int timeout);

    void remove(int timeout);

    boolean cancel(Task2 task);

    Task2 acquireWith(int timeout, Object tag);

    Task2 schedule(int timeout, int tag, int periodMillis);

    Task2 scheduleWith(int timeout, int tag, int periodMillis, Object extra);

    boolean contains(int timeout);

    boolean setTimeout(int tag, long timeoutMicros);
}

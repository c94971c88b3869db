/*
 * A boolean latch guarded by the instance monitor. signal sets it and wakes all waiters, await and
 * awaitInterruptibly block until it is set, and consume reads and clears it so it can be signaled
 * again. Every method is synchronized, so the flag, wait and notifyAll share one lock.
 */
package unnamed;

public class ConditionFlag {
    private final Clock2 clock;
    private boolean signaled;

    public ConditionFlag() {
        this(Clock2.DEFAULT_CLOCK);
    }

    public ConditionFlag(Clock2 clock2) {
        this.clock = clock2;
    }

    public synchronized boolean consume() {
        boolean z;
        z = this.signaled;
        this.signaled = false;
        return z;
    }

    public synchronized boolean isSignaled() {
        return this.signaled;
    }

    public synchronized boolean signal() {
        if (this.signaled) {
            return false;
        }
        this.signaled = true;
        notifyAll();
        return true;
    }

    public synchronized void await() {
        boolean z = false;
        while (!this.signaled) {
            try {
                wait();
            } catch (InterruptedException unused) {
                z = true;
            }
        }
        if (z) {
            Thread.currentThread().interrupt();
        }
    }

    public synchronized void awaitInterruptibly() throws InterruptedException {
        while (!this.signaled) {
            wait();
        }
    }
}

/*
 * Runnable base that stores a repeat flag, a delay in milliseconds and a sender of type kp1, and
 * can post itself to a StatTaskRunner with that delay. schedule does nothing until setScheduler
 * supplies a runner, or after the runner is set back to null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class DelayedRunnable implements Runnable {
    private final boolean repeating;
    private final long delayMillis;
    private final kp1<Boolean, cz5> sender;
    private StatTaskRunner scheduler;

    public DelayedRunnable(boolean repeating, long delayMillis, kp1<? super Boolean, cz5> sender) {
        Intrinsics.checkNotNullParameter(sender, "sender");
        this.repeating = repeating;
        this.delayMillis = delayMillis;
        this.sender = (kp1<Boolean, cz5>)sender;
    }

    public final kp1<Boolean, cz5> getSender() {
        return this.sender;
    }

    public final void setScheduler(StatTaskRunner statTaskRunner) {
        this.scheduler = statTaskRunner;
    }

    public final boolean isRepeating() {
        return this.repeating;
    }

    public final void schedule() {
        if (this.scheduler != null) {
            this.scheduler.post(this, this.delayMillis);
        }
    }
}

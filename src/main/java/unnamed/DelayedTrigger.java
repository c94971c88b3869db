package unnamed;

import android.os.Handler;
import android.os.Looper;

public class DelayedTrigger {

    private final Handler handler;
    private long delayMillis;

    public DelayedTrigger(long delayMillis) {
        // Messages go to the main thread's queue, whichever thread schedules them.
        this.handler = new Handler(Looper.getMainLooper());
        this.delayMillis = delayMillis;
    }

    public synchronized boolean isScheduled() {
        return handler.hasMessages(0);
    }

    public synchronized void schedule() {
        scheduleAfter(delayMillis);
    }

    public synchronized void scheduleAfter(long delayMillis) {
        // Each call queues another message. A pending one is neither replaced nor moved.
        handler.sendEmptyMessageDelayed(0, delayMillis);
    }

    /**
     * Returns true if a trigger was already pending; otherwise schedules one and returns false.
     */
    public synchronized boolean trySchedule(long delayMillis) {
        // The check and the schedule run under one lock, so two concurrent trySchedule calls
        // cannot both queue.
        if (isScheduled()) return true;
        scheduleAfter(delayMillis);
        return false;
    }

    /**
     * Returns true if a trigger was already pending; otherwise schedules one and returns false.
     */
    public synchronized boolean trySchedule() {
        if (isScheduled()) return true;
        schedule();
        return false;
    }


}

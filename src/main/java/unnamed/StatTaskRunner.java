/*
 * Runs tasks on its own HandlerThread, started in the constructor, posting immediately or after a
 * delay.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

public final class StatTaskRunner {
    private final Handler handler;

    public StatTaskRunner(String name, int threadPriority) {
        HandlerThread thread = new HandlerThread(name, threadPriority);
        thread.start();
        this.handler = new Handler(thread.getLooper());
    }

    public final void post(Runnable runnable, long delay) {
        try {
            // Zero or negative delays post at once instead of calling postDelayed.
            if (delay <= 0) {
                this.handler.post(runnable);
                return;
            }

            this.handler.postDelayed(runnable, delay);
        } catch (Exception e) {
            Log.e("Stat", "post task failure", e);
        }
    }
}

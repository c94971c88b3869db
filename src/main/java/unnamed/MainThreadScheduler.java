/*
 * Schedules runnables on a handler bound to the main looper; each instance creates its own
 * handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class MainThreadScheduler implements RunnableScheduler {
    private final Handler handler = HandlerFactory.create(Looper.getMainLooper());

    @Override
    public void post(Runnable runnable) {
        this.handler.removeCallbacks(runnable);
    }

    @Override
    public void postDelayed(long firstLong, Runnable runnable) {
        // The argument order is the reverse of Handler.postDelayed: the delay comes first here and
        // the runnable comes first there.
        this.handler.postDelayed(runnable, firstLong);
    }
}

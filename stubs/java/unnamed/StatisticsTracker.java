package unnamed;

import android.util.Log;

/**
 * Stand-in of the VK SDK's sign-in statistics tracker, which the tree lacks (its stats service is not rebuilt):
 * the events its callers track go to the system log.
 */
public final class StatisticsTracker {
    public static final StatisticsTracker instance = new StatisticsTracker();

    private StatisticsTracker() {
    }

    public void trackPasswordChanged() {
        Log.i("StatisticsTracker", "password changed");
    }
}

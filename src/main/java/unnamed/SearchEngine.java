package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The app's server-reachability state (App2.getSearchEngine): background tasks report each request's
 * success or failure here, as do an availability ping that finds the server available and a download
 * run's network error, and a task that failed for the network waits in the queue, one per url, until
 * the next success runs it again.
 */
public final class SearchEngine {
    /** Failures in a row after which a request is no longer retried at once. */
    private static final int MAX_FAILURES = 3;

    private final Map<String, Runnable> pending = new LinkedHashMap<>();
    private int failures;

    /** True while requests reach the server: no failure since the last success. */
    public synchronized boolean isActive() {
        return failures == 0;
    }

    /** Whether an I/O error may be retried at once: the server failed fewer than MAX_FAILURES times in a row. */
    public synchronized boolean canRetry() {
        return failures < MAX_FAILURES;
    }

    /** Keeps the task until the server answers again; a newer task for the same url replaces the older one. */
    public synchronized void enqueue(String url, Runnable task) {
        pending.put(url, task);
    }

    /** A request reached the server: the waiting tasks are run again if the device has a network. */
    public void onSuccess(Context context) {
        Runnable[] tasks;
        synchronized (this) {
            failures = 0;
            if (!isConnected(context) || pending.isEmpty()) {
                return;
            }
            tasks = pending.values().toArray(new Runnable[0]);
            pending.clear();
        }
        for (Runnable task : tasks) {
            PriorityExecutors.getExecutor(PriorityExecutors.Priority.LOW).execute(task);
        }
    }

    public synchronized void onFailure() {
        failures++;
    }

    /** The server answered with no body: counted as a failure. */
    public synchronized void notifyEmptyResponse() {
        failures++;
    }

    /** Forgets the waiting tasks and the failures, as after the session's token was refused. */
    public synchronized void clear() {
        pending.clear();
        failures = 0;
    }

    private static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}

/*
 * Collects one result per API key and completes a single task once every key has reported. Keys
 * are registered up front with null statuses. Each recordResult stores the status and message and
 * counts down. The last report either fails the task with an AvailabilityException holding every
 * status, or succeeds with the map of messages.
 */
package unnamed;

import com.google.android.gms.common.api.AvailabilityException;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Map;
import java.util.Set;

public final class ConnectionTaskTracker {
    private ArrayMap<ApiKey<?>, Event>              connectionResults;
    private ArrayMap<ApiKey<?>, String>             results;
    private boolean                                 hasError;
    private int                                     pendingCount;
    private TaskCompletionSource<Map<ApiKey<?>, String>>    taskSource;

    public ConnectionTaskTracker(Iterable<? extends ApiKey<?>> keys) {
        this.connectionResults = new ArrayMap<>();
        this.results = new ArrayMap<>();
        this.taskSource = new TaskCompletionSource<>();
        for (ApiKey<?> key : keys) {
            // Duplicate keys collapse into one entry, so pendingCount is the number of distinct
            // keys.
            this.connectionResults.put(key, null);
        }
        this.pendingCount = this.connectionResults.size();
    }

    public final Set<ApiKey<?>> getKeys() {
        return this.connectionResults.keySet();
    }

    public final void recordResult(ApiKey<?> key, Event status, String message) {
        this.connectionResults.put(key, status);
        this.results.put(key, message);
        // The count drops on every call, so reporting the same key twice counts twice.
        this.pendingCount--;
        if (!status.isSuccess()) {
            // Once set, the error flag stays set, so one failing status makes the whole task fail.
            this.hasError = true;
        }
        // The task is completed only when the count reaches exactly zero.
        if (this.pendingCount == 0) {
            if (this.hasError) {
                this.taskSource.setException(new AvailabilityException(this.connectionResults));
            } else {
                this.taskSource.setResult(this.results);
            }
        }
    }
}

/*
 * Converts one API result into a pending result of another type; status conversion returns its
 * input by default.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public abstract class ResultTask<R extends ApiResult, S extends ApiResult> {
    public abstract PendingResult<S> createTask(R result);

    public Status convertStatus(Status status) {
        return status;
    }
}

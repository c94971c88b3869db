/*
 * Wraps a result that is already known into a pending result. Each factory rejects a null value,
 * builds a pending result bound to the given client, and passes the value to that result's x
 * method before returning it.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class PendingResults {

    public static PendingResult<Status> createStatusResult(Status status, com.google.android.gms.common.api.d client) {
        Checks2.checkNotNull(status, "Result must not be null");
        BasePendingResult<Status> result = new StatusPendingResult(client);
        result.x(status);
        return result;
    }

    public static <R extends StatusResult> PendingResult<R> createResult(R result, com.google.android.gms.common.api.d client) {
        Checks2.checkNotNull(result, "Result must not be null");
        Checks2.checkArgument(!result.getStatus().h(), "Status code must not be SUCCESS");
        BasePendingResult pendingResult = new ConstantPendingResult<>(client, result);
        pendingResult.x(result);
        return pendingResult;
    }
}

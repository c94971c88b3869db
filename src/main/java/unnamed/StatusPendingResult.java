/*
 * A pending result tied to a GoogleApiClient whose failed result is the given Status object
 * itself, returned unchanged.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public class StatusPendingResult extends BasePendingResult {
    public StatusPendingResult(GoogleApiClient client) {
        super(client);
    }

    @Override
    protected final StatusResult createFailedResult(Status status) {
        return status;
    }
}

/*
 * Is a pending result whose failed-result hook hands back a result fixed at construction, instead
 * of building one from the given status.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

final class ConstantPendingResult<R extends StatusResult> extends BasePendingResult<R> {
    private final R result;

    public ConstantPendingResult(com.google.android.gms.common.api.d client, R result) {
        super(client);
        this.result = result;
    }

    @Override
    protected final R createFailedResult(Status status) {
        return this.result;
    }
}

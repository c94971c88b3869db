/*
 * Bridges a Status callback to a Play Services task: when onResult runs, TaskStatusHelper sets the
 * task's result or error from the status. Only the completion source is kept.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

final class StatusTaskCallback extends StatusCallbackBase {
    private final TaskCompletionSource taskSource;

    StatusTaskCallback(SmsConsentRetrieverClient smsConsentRetrieverClient, TaskCompletionSource taskCompletionSource) {
        super();
        this.taskSource = taskCompletionSource;
    }

    @Override
    public final void onResult(Status status) {
        TaskStatusHelper.setResultOrError(status, this.taskSource);
    }
}

/*
 * Completes a task once a pending result reports its status, either with the mapped result or with
 * an exception built from that status.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.TimeUnit;

final class StatusResultCallback implements PendingResult.StatusListener {

    final PendingResult pendingResult;

    final TaskCompletionSource completionSource;

    final TaskHelper.ResultMapper mapper;

    final ResultHolder resultHolder;

    StatusResultCallback(PendingResult pendingResult, TaskCompletionSource taskCompletionSource, TaskHelper.ResultMapper resultMapper, ResultHolder resultHolder) {
        this.pendingResult = pendingResult;
        this.completionSource = taskCompletionSource;
        this.mapper = resultMapper;
        this.resultHolder = resultHolder;
    }

    @Override
    public final void onComplete(Status status) {
        if (status.h()) {
            // The result is awaited with a zero timeout from inside the completion callback, then
            // passed through mapper before the task is completed.
            this.completionSource.setResult(this.mapper.map(this.pendingResult.await(0L, TimeUnit.MILLISECONDS)));
            return;
        }
        this.completionSource.setException(ApiExceptionFactory.fromStatus(status));
    }
}

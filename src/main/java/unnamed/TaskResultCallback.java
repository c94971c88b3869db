/*
 * Receives an app-set-id result and passes the status to TaskResults.complete with the stored
 * completion source. When a parcel is present, a NamedCount built from its name and index goes
 * with it; when it is absent, null goes instead.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

final class TaskResultCallback extends AppSetIdCallbackStub {
  final TaskCompletionSource completionSource;

  TaskResultCallback(AppSetClient client, TaskCompletionSource completionSource) {
    this.completionSource = completionSource;
  }

  @Override
  public final void onResult(Status status, ParcelableItem2 appSetIdInfoParcel) {
    TaskResults.complete(
        status,
        appSetIdInfoParcel != null
            ? new NamedCount(appSetIdInfoParcel.getName(), appSetIdInfoParcel.getIndex())
            : null,
        completionSource);
  }
}

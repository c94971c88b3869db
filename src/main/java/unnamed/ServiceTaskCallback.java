/*
 * One remote call step for a Play services task. It casts the client and the completion source,
 * sends the stored ItemListParcel to the client's service through registerItem and then completes
 * the task with a null result. If registerItem throws a RemoteException, the exception propagates
 * and the task is not completed here.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ServiceTaskCallback implements RemoteTaskCall {
    public final ItemListParcel callback;

    public ServiceTaskCallback(ItemListParcel callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object rawClient, Object rawSource) throws RemoteException {
        ItemListParcel request = this.callback;
        ClientTelemetryClient client = (ClientTelemetryClient) rawClient;
        TaskCompletionSource source = (TaskCompletionSource) rawSource;
        int flags = TelemetryApiClient.DEFAULT_FLAGS;
        ((TelemetryService) client.getService()).registerItem(request);
        source.setResult((Object) null);
    }
}

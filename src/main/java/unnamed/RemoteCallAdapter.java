/*
 * Runs the app set ID request on a connected client: it casts the untyped client and task, calls
 * fetchAppSetId on the client's service, and passes a callback built from the stored listener and
 * the task.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class RemoteCallAdapter implements RemoteCall {
    public final AppSetClient listener;

    public RemoteCallAdapter(AppSetClient listener) {
        this.listener = listener;
    }

    @Override
    public final void execute(Object clientObject, Object taskObject) throws RemoteException {
        AppSetClient appSetClient = this.listener;
        BaseClient client = (AppSetIdServiceClient) clientObject;
        // Both arguments arrive as Object, so a wrong type fails at these casts.
        TaskCompletionSource task = (TaskCompletionSource) taskObject;
        ((AppSetIdService) client.getService()).fetchAppSetId(new StringPairParcelable2(null, null),
                new TaskResultCallback(appSetClient, task));
    }
}

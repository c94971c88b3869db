/*
 * A result task that checks a client's service binder once it is connected. It first reads the
 * binder's interface descriptor and compares it with the client's own. Only if they match does it
 * build the service interface and try to advance the client's state. On success it notifies the
 * client's connection callbacks. deliverResult then passes events to the client's listener, if one
 * is set, and always to the client's own dispatch.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;

public final class ServiceConnectionCheck extends ResultIntentTask {

    public final IBinder binder;
    final BaseClient client;

    public ServiceConnectionCheck(BaseClient gmsClient, int statusCode, IBinder iBinder, Bundle bundle) {
        super(gmsClient, statusCode, bundle);
        client = gmsClient;
        binder = iBinder;
    }

    /**
     * Returns false in three cases: the remote call fails, the descriptors differ, or the state
     * transition is refused. Otherwise it clears the client's service and calls onConnected with
     * the connection hint, if callbacks exist, before returning true.
     */
    @Override
    protected final boolean shouldSkipResult() {
        IInterface createServiceInterface;
        IBinder iBinder;
        String interfaceDescriptor;
        try {
            iBinder = binder;
            Checks2.checkNotNull(iBinder);
            interfaceDescriptor = iBinder.getInterfaceDescriptor();
        } catch (RemoteException e) {
            Log.w("GmsClient", "service probably died");
            return false;
        }
        if (!client.getDescriptor().equals(interfaceDescriptor)) {
            String descriptor = client.getDescriptor();
            // The 34 is the length of the fixed text: 29 for "service descriptor mismatch: " plus
            // 5 for " vs. ".
            StringBuilder message = new StringBuilder(String.valueOf(descriptor).length() + 34 + String.valueOf(interfaceDescriptor).length());
            message.append("service descriptor mismatch: ");
            message.append(descriptor);
            message.append(" vs. ");
            message.append(interfaceDescriptor);
            Log.w("GmsClient", message.toString());
            return false;
        }
        createServiceInterface = client.createServiceInterface(binder);
        // The second isInState check runs only when the first returns false, so at most one
        // transition happens.
        if (createServiceInterface == null || !(BaseClient.isInState(client, 2, 4, createServiceInterface) || BaseClient.isInState(client, 3, 4, createServiceInterface))) {
            return false;
        }
        BaseClient.setService(client, null);
        Bundle connectionHint = client.getConnectionHint();
        BaseClient baseClient = client;
        if (BaseClient.getCallbacks(baseClient) != null) {
            BaseClient.getCallbacks(baseClient).onConnected(connectionHint);
        }
        return true;
    }

    @Override
    protected final void deliverResult(Event event) {
        if (BaseClient.getListener(client) != null) {
            BaseClient.getListener(client).onEvent(event);
        }
        // dispatch runs even when no listener is set.
        client.dispatch(event);
    }
}

/*
 * Revokes sign-in access as a typed API call whose result is a plain Status.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

final class StatusApiCall extends TypedApiCall {
    StatusApiCall(com.google.android.gms.common.api.d client) {
        super(client);
    }

    /**
     * A failure needs no extra data, so the given Status itself is the result.
     */
    @Override
    protected final StatusResult createFailedResult(Status status) {
        return status;
    }

    @Override
    protected final void doExecute(com.google.android.gms.common.api.s.new_ client) throws RemoteException {
        // revokeAccess gets a StatusResultCallback2 bound to this call, together with the client's
        // sign-in options.
        ApiClient apiClient = (ApiClient) client;
        ((SignInServiceProxy) apiClient.getService()).revokeAccess(new StatusResultCallback2(this), apiClient.getSignInOptions());
    }
}

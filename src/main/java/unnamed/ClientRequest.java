/*
 * Runs a sign-in call as an API request: doExecute casts the connected client, takes its service
 * as a sign-in proxy and passes the client's options with a callback wrapping this request.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

final class ClientRequest extends TypedApiCall {
    ClientRequest(com.google.android.gms.common.api.d apiClient) {
        super(apiClient);
    }

    @Override
    protected final StatusResult createResult(Status status) {
        // The status object itself serves as the result.
        return status;
    }

    @Override
    protected final void doExecute(com.google.android.gms.common.api.s.new_ anyClient) throws RemoteException {
        ApiClient api = (ApiClient) anyClient;
        ((SignInServiceProxy) api.getService()).signIn(new PendingResultCallback(this), api.getOptions());
    }
}

/*
 * Passes the sign-out Status it receives to its owning ClientRequest; a RemoteException thrown
 * there propagates to the caller.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

final class PendingResultCallback extends UnsupportedSignInCallback {
    final ClientRequest owner;

    PendingResultCallback(ClientRequest owner) {
        this.owner = owner;
    }

    @Override
    public final void onSignOut(Status status) throws RemoteException {
        this.owner.onSignOutResult(status);
    }
}

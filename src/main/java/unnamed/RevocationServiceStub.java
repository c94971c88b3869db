/*
 * Binder stub registered under a fixed interface descriptor. handleTransaction routes transaction
 * code 1 to onStart and code 2 to onStop and reports them as handled. Any other code returns
 * false. The data and reply parcels are not read or written.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class RevocationServiceStub extends TransactionBinder implements AdRemoteListener {
    public RevocationServiceStub() {
        super("com.google.android.gms.auth.api.signin.internal.IRevocationService");
    }

    @Override
    protected final boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:
                onStart();
                return true;
            case 2:
                this.onStop();
                return true;
            default: return false;
        }
    }
}

/*
 * Binder object that registers itself under the app set ID callback interface descriptor and hands
 * each incoming transaction to dispatchTransaction.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class AppSetIdCallbackStub2 extends Binder implements IInterface {
    protected AppSetIdCallbackStub2(String str) {
        attachInterface(this, "com.google.android.gms.appset.internal.IAppSetIdCallback");
    }

    public final IBinder asBinder() {
        return this;
    }

    /**
     * Codes up to 16777215 must carry the matching interface token; higher codes go to Binder's
     * own handling first and reach dispatchTransaction only when that returns false.
     */
    public final boolean onTransact(int code, Parcel parcel, Parcel parcel2, int flags) throws RemoteException {
        if (code <= 16777215) {
            parcel.enforceInterface(getInterfaceDescriptor());
        } else if (super.onTransact(code, parcel, parcel2, flags)) {
            return true;
        }
        return dispatchTransaction(code, parcel, parcel2, flags);
    }

    protected boolean dispatchTransaction(int code, Parcel parcel, Parcel parcel2, int flags) throws RemoteException {
        throw null;
    }
}

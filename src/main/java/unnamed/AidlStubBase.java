/*
 * Base Binder stub that registers itself as the local interface for its descriptor. It routes each
 * incoming transaction to onTransactExtended, either after Binder's own handling of system codes
 * or after an interface-token check.
 */
package unnamed;

import android.os.IInterface;

public class AidlStubBase extends android.os.Binder implements IInterface {
    protected AidlStubBase(java.lang.String descriptor) {
        this.attachInterface(this, descriptor);
    }

    @Override
    public final android.os.IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
        boolean result;
        // Codes above 0xffffff go to Binder's built-in handling first, and only codes it leaves
        // unhandled reach onTransactExtended, with no token check.
        if (code > 0xffffff) {
            result = super.onTransact(code, data, reply, flags);
            if (result) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        return this.onTransactExtended(code, data, reply, flags);
    }

    protected boolean onTransactExtended(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
        throw null;
    }
}

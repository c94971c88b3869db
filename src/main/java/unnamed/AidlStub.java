/*
 * Base Binder stub that checks the caller's interface descriptor on each app-defined transaction
 * and passes it to dispatchTransaction. Codes above that range go to Binder's own handling first.
 * Only codes the base class leaves unhandled reach dispatchTransaction.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class AidlStub extends Binder implements IInterface {
    protected AidlStub(final String descriptor) {
        // Registers this object as the local interface for the descriptor, so
        // getInterfaceDescriptor in onTransact returns it.
        this.attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException {
        boolean b = false;
        // 16777215 is Binder's LAST_CALL_TRANSACTION. Codes up to it are app calls and must carry
        // the matching descriptor, or enforceInterface throws.
        if (code <= 16777215) {
            data.enforceInterface(this.getInterfaceDescriptor());
        }
        else {
            b = super.onTransact(code, data, reply, flags);
        }
        return b || this.dispatchTransaction(code, data, reply, flags);
    }

    protected boolean dispatchTransaction(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException {
        throw null;
    }
}

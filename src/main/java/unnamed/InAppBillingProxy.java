/*
 * Client side of a binder interface. obtainParcel starts a request headed by the interface token,
 * and transact sends it, rethrows any exception the reply carries and returns the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class InAppBillingProxy implements IInterface {
    private final IBinder binder;
    private final String descriptor;

    protected InAppBillingProxy(IBinder binder, String interfaceName) {
        this.binder = binder;
        this.descriptor = "com.android.vending.billing.IInAppBillingService";
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    /**
     * The data parcel is recycled in every case; on success the returned reply belongs to the
     * caller, who reads and recycles it.
     */
    protected final Parcel transact(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.binder.transact(code, data, reply, 0);
            // Turns an exception written by the remote side into a thrown one, so callers read
            // results only from a clean reply.
            reply.readException();
        } catch (RuntimeException rte) {
            reply.recycle();
            throw rte;
        } finally {
            data.recycle();
        }
        return reply;
    }

    protected final Parcel obtainParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(this.descriptor);
        return data;
    }
}

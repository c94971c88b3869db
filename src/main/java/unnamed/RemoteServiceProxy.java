/*
 * A base class for Binder client proxies. A subclass gets a request parcel already stamped with
 * the interface descriptor from obtainRequestParcel and writes its arguments into it. It then
 * sends the parcel with transactAndRead, which waits for the reply and rethrows any remote
 * exception, or with transactOneway, which flag 1 makes non-blocking. Both methods recycle the
 * request parcel, so the caller must not use it afterwards.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteServiceProxy implements IInterface {
    private final IBinder binder;
    private final String descriptor;

    protected RemoteServiceProxy(IBinder iBinder, String str) {
        this.binder = iBinder;
        this.descriptor = str;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    protected final void transactAndRead(int i, Parcel parcel) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.binder.transact(i, parcel, obtain, 0);
            // readException throws if the service wrote an exception into the reply. Any other
            // reply data is not read.
            obtain.readException();
        } finally {
            // Both parcels are recycled even when the transaction throws.
            parcel.recycle();
            obtain.recycle();
        }
    }

    protected final void transactOneway(int i, Parcel parcel) throws RemoteException {
        try {
            // Flag 1 is FLAG_ONEWAY, so no reply parcel is used.
            this.binder.transact(i, parcel, (Parcel) null, 1);
        } finally {
            parcel.recycle();
        }
    }

    protected final Parcel obtainRequestParcel() {
        Parcel obtain = Parcel.obtain();
        // The interface token comes first so the service can check that the call targets the right
        // descriptor.
        obtain.writeInterfaceToken(this.descriptor);
        return obtain;
    }
}

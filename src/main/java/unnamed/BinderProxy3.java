/*
 * Base for Binder client proxies. A subclass takes a request parcel from obtainRequestParcel,
 * which already carries the interface descriptor, writes its arguments, then hands it to
 * transactAndCheck. transactAndCheck sends it and surfaces any exception that the remote side
 * reported.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderProxy3 implements IInterface {

    private final IBinder binder;
    private final String descriptor;

    protected BinderProxy3(IBinder iBinder, String descriptor) {
        this.binder = iBinder;
        this.descriptor = descriptor;
    }

    public final IBinder asBinder() {
        return this.binder;
    }

    protected final void transactAndCheck(int method, Parcel request) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.binder.transact(method, request, reply, 0);
            // Throws if the remote side wrote an exception into the reply.
            reply.readException();
        } finally {
            // Both parcels are recycled even when transact or readException throws, so callers
            // must not touch the request afterwards.
            request.recycle();
            reply.recycle();
        }
    }

    protected final Parcel obtainRequestParcel() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(this.descriptor);
        return obtain;
    }
}

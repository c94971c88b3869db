/*
 * Sends calls to a remote app-set service over a binder. A subclass gets a parcel from
 * newRequestParcel, writes its arguments, then passes it with a transaction code to
 * transactAndReadException.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Minimal binder proxy. Requests carry a fixed interface descriptor, and each call runs the
 * transaction code its caller passes.
 */
public class AppSetServiceProxy implements IInterface {

    private final IBinder binder;
    private final String descriptor;

    /**
     * descriptorName is not stored; every request uses the constant descriptor below.
     */
    protected AppSetServiceProxy(IBinder iBinder, String descriptorName) {
        this.binder = iBinder;
        this.descriptor = "com.google.android.gms.appset.internal.IAppSetService";
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    /**
     * Flags 0 make the call synchronous, and readException rethrows any exception from the remote
     * side. The finally block recycles both parcels, including the caller's request, so the
     * request must not be reused.
     */
    protected final void transactAndReadException(int code, Parcel parcel) throws RemoteException {
        Parcel parcelObtain = Parcel.obtain();
        try {
            this.binder.transact(code, parcel, parcelObtain, 0);
            parcelObtain.readException();
        } finally {
            parcel.recycle();
            parcelObtain.recycle();
        }
    }

    protected final Parcel newRequestParcel() {
        Parcel parcelObtain = Parcel.obtain();
        parcelObtain.writeInterfaceToken(this.descriptor);
        return parcelObtain;
    }
}

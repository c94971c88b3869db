/*
 * Client-side Binder helper for the advertising ID service: obtainRequestParcel starts a request
 * that carries the interface token, and transactForResult sends that request and hands back the
 * reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class AdvertisingIdServiceProxy2 implements IInterface {
    private final IBinder binder;
    private final String  descriptor;

    protected AdvertisingIdServiceProxy2(IBinder iBinder, String str) {
        this.binder = iBinder;
        this.descriptor = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";
    }

    public final IBinder asBinder() {
        return this.binder;
    }

    /**
     * The request parcel is recycled in every case, and the reply only on failure, so on success
     * the caller owns the reply and must recycle it; readException rethrows any exception the
     * remote side wrote into the reply.
     */
    protected final Parcel transactForResult(int i, Parcel parcel) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.binder.transact(i, parcel, obtain, 0);
            obtain.readException();
            return obtain;
        } catch (RuntimeException | RemoteException e) {
            obtain.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }

    protected final Parcel obtainRequestParcel() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(this.descriptor);
        return obtain;
    }
}

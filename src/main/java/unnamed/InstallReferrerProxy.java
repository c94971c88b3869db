/*
 * Client-side binder proxy for the Play install referrer service. newParcel starts a request
 * stamped with the service's interface descriptor, and transactAndRead sends it as transaction
 * code 1 and returns the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class InstallReferrerProxy implements IInterface{

    private final IBinder binder;
    private final String descriptor;

    protected InstallReferrerProxy(IBinder binder) {
        this.binder = binder;
        this.descriptor = "com.google.android.finsky.externalreferrer.IGetInstallReferrerService";
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    protected final Parcel transactAndRead(Parcel data) throws RemoteException {
        Parcel result = Parcel.obtain();
        try {
            this.binder.transact(1, data, result, 0);
            // readException rethrows any exception the remote side wrote into the reply, before
            // the caller reads any results.
            result.readException();
        } catch (RuntimeException err) {
            // The reply is recycled here only on failure; on success the caller owns it and must
            // recycle it.
            result.recycle();
            throw err;
        } finally {
            // The request parcel is recycled on every path, so callers must not reuse it.
            data.recycle();
        }
        return result;
    }

    protected final Parcel newParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(this.descriptor);
        return parcel;
    }
}

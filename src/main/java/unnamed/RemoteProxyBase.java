/*
 * Base for Binder client proxies. obtainRequest starts a parcel with the interface token, and
 * transact sends it as a blocking call with flags 0. transact then rethrows any exception the
 * remote side wrote into the reply and recycles both parcels.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxyBase implements IInterface {
    private final String descriptor;
    private final IBinder remote;

    protected RemoteProxyBase(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override // android.os.IInterface
    public IBinder asBinder() {
        return this.remote;
    }

    /**
     * Takes ownership of request: it is recycled in finally, so callers must not reuse it.
     */
    protected final void transact(int code, Parcel request) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(code, request, reply, 0);
            // Throws if the remote side wrote an exception into the reply.
            reply.readException();
        } finally {
            request.recycle();
            reply.recycle();
        }
    }

    protected final Parcel obtainRequest() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(this.descriptor);
        return parcel;
    }
}

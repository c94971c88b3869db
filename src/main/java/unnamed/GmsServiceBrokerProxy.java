/*
 * Client-side Binder proxy that sends a single getService call to a remote broker by marshalling
 * arguments into a Parcel and transacting.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

final class GmsServiceBrokerProxy implements GmsServiceBroker {

    private final IBinder binder;

    GmsServiceBrokerProxy(IBinder remote) {
        this.binder = remote;
    }

    @Override
    public final void getService(MediaCallbacks localCallback, ConnectionRequest connectionRequest) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.google.android.gms.common.internal.IGmsServiceBroker");
            // A null callback is written as a null binder rather than failing.
            _data.writeStrongBinder(localCallback != null ? localCallback.asBinder() : null);
            // The int flag tells the receiver whether a request follows: 1 then the request's
            // fields, 0 alone for null.
            if (connectionRequest != null) {
                _data.writeInt(1);
                ConnectionRequestWriter.writeToParcel(connectionRequest, _data, 0);
            } else {
                _data.writeInt(0);
            }
            this.binder.transact(46, _data, _reply, 0);
            // Rethrows any exception the remote side wrote into the reply.
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }
}

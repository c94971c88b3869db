/*
 * Defines a Binder interface with one call, getIdBundle, and the Stub and proxy pair that carries
 * it between processes. asInterface returns the local implementation when the binder lives in this
 * process and otherwise wraps it in Proxy2, which sends transaction 1 and decodes the reply.
 * Stub.onTransact serves transaction 1 by calling getIdBundle and writing the reply in the layout
 * the proxy reads back: a no-exception marker, a presence int, then the Bundle if there is one.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ICommonIdProvider extends IInterface {
    Bundle getIdBundle() throws RemoteException;

    public static abstract class Stub extends Binder implements ICommonIdProvider {
        public Stub() {
            attachInterface(this, "com.vk.commonid.ICommonIdProvider");
        }

        public static ICommonIdProvider getDefaultImpl() {
            return Proxy2.sDefaultImpl;
        }

        public static ICommonIdProvider asInterface(IBinder iBinder) {
            // A null binder gives null; a local interface of the wrong type is also wrapped in a
            // proxy.
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.vk.commonid.ICommonIdProvider");
            if (queryLocalInterface == null || !(queryLocalInterface instanceof ICommonIdProvider)) {
                return new Proxy2(iBinder);
            }
            return (ICommonIdProvider) queryLocalInterface;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            // Apart from transaction 1, this one code is answered with the descriptor string; any
            // other code goes to Binder's default handling.
            if (i != 1) {
                if (i == 1598968902) {
                    parcel2.writeString("com.vk.commonid.ICommonIdProvider");
                    return true;
                }
                return super.onTransact(i, parcel, parcel2, i2);
            }
            // Rejects a request that does not carry this interface's token before any work is
            // done.
            parcel.enforceInterface("com.vk.commonid.ICommonIdProvider");
            Bundle idBundle = getIdBundle();
            parcel2.writeNoException();
            if (idBundle != null) {
                parcel2.writeInt(1);
                idBundle.writeToParcel(parcel2, 1);
            } else {
                parcel2.writeInt(0);
            }
            return true;
        }

        private static class Proxy2 implements ICommonIdProvider {
            private IBinder remote;
            public static ICommonIdProvider sDefaultImpl;

            Proxy2(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public final Bundle getIdBundle() throws RemoteException {
                Bundle bundle;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.vk.commonid.ICommonIdProvider");
                    // If the remote did not handle the call and a default implementation has been
                    // set, that implementation's result is returned instead of reading the reply.
                    if (!this.remote.transact(1, obtain, obtain2, 0) && Stub.getDefaultImpl() != null) {
                        bundle = Stub.getDefaultImpl().getIdBundle();
                        return bundle;
                    }
                    obtain2.readException();
                    bundle = obtain2.readInt() != 0 ? Bundle.CREATOR.createFromParcel(obtain2) : null;
                    return bundle;
                } finally {
                    // Both parcels are recycled on every exit, including the fallback return and
                    // exceptions from readException.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }
        }
    }
}

/*
 * Defines a Binder IPC interface with a single call, getToken, which sends a string and gets a
 * Bundle back. asInterface returns the object found in the same process when queryLocalInterface
 * gives one, and otherwise wraps the binder in a Proxy2. Proxy2 packs each call into a Parcel
 * under transaction code 1 and unpacks the reply.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface AnonymousTokenSigningProvider extends IInterface {
    Bundle getToken(String str) throws RemoteException;

    public static abstract class Stub extends Binder implements AnonymousTokenSigningProvider {

        /**
         * Client-side proxy that turns getToken calls into binder transactions on mRemote.
         */
        private static class Proxy2 implements AnonymousTokenSigningProvider {
            public static AnonymousTokenSigningProvider DEFAULT_IMPL;
            private IBinder mRemote;

            Proxy2(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override // unnamed.AnonymousTokenSigningProvider
            public final Bundle getToken(String userId) throws RemoteException {
                // One parcel carries the request and the other receives the reply. The finally
                // block recycles both on every path, including the early return and any thrown
                // exception.
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                Bundle _result;
                try {
                    obtain.writeInterfaceToken("com.vk.signtoken.IAnonymousTokenSigningProvider");
                    obtain.writeString(userId);
                    // If transact returns false and a default implementation is set, the call goes
                    // to that implementation instead of reading the reply.
                    if (
                            !this.mRemote.transact(1, obtain, obtain2, 0) &&
                            Stub.getDefaultImpl() != null
                    ) {
                        _result = Stub.getDefaultImpl().getToken(userId);
                        return _result;
                    }
                    // Rethrows an exception that the remote side wrote into the reply. Only after
                    // that is the result read.
                    obtain2.readException();
                    // A leading non-zero int means a Bundle follows in the reply, and zero means
                    // the result is null.
                    if (obtain2.readInt() != 0) {
                        _result = Bundle.CREATOR.createFromParcel(obtain2);
                    } else {
                        _result = null;
                    }

                    return _result;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override // android.os.IInterface
            public final IBinder asBinder() {
                return this.mRemote;
            }
        }

        /**
         * A null binder gives null. A local object passes the instanceof check and is used
         * directly, with no marshalling.
         */
        public static AnonymousTokenSigningProvider asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface queryLocalInterface = binder.queryLocalInterface("com.vk.signtoken.IAnonymousTokenSigningProvider");
            if (queryLocalInterface != null && (
                    queryLocalInterface instanceof AnonymousTokenSigningProvider
            )) {
                return (AnonymousTokenSigningProvider) queryLocalInterface;
            }
            return new Proxy2(binder);
        }

        public static AnonymousTokenSigningProvider getDefaultImpl() {
            return Proxy2.DEFAULT_IMPL;
        }
    }
}

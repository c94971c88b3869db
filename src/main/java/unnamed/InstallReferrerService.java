/*
 * Defines a binder interface with one call that takes a Bundle and returns a Bundle.
 * Stub.asInterface returns the binder's own implementation when queryLocalInterface finds one of
 * this type. Otherwise it wraps the binder in Proxy2, which writes the bundle into a parcel, runs
 * the transaction and reads the returned Bundle.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface InstallReferrerService extends IInterface {
    Bundle getInstallReferrer(Bundle bundle) throws RemoteException;

    abstract class Stub extends BaseBinderStub implements InstallReferrerService {
        public static InstallReferrerService asInterface(IBinder iBinder) {
            // A null binder gives null rather than a proxy.
            if (iBinder == null) {
                return null;
            }
            // The local lookup succeeds only when the binder was registered under this exact
            // descriptor string.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
            if (queryLocalInterface instanceof InstallReferrerService) {
                return (InstallReferrerService) queryLocalInterface;
            }
            return new Proxy2(iBinder);
        }

        public static class Proxy2 extends InstallReferrerProxy implements InstallReferrerService {
            Proxy2(IBinder iBinder) {
                super(iBinder);
            }

            @Override // unnamed.InstallReferrerService
            public final Bundle getInstallReferrer(Bundle bundle) throws RemoteException {
                Parcel newParcel = newParcel();
                ParcelHelper.writeParcelable(newParcel, bundle);
                Parcel transactAndRead = transactAndRead(newParcel);
                Bundle result = ParcelHelper.createParcelable(transactAndRead, Bundle.CREATOR);
                // The parcel from transactAndRead is recycled only after the Bundle has been read
                // out of it.
                transactAndRead.recycle();
                return result;
            }
        }
    }
}

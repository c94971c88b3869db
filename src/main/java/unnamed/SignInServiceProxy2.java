/*
 * Client-side binder proxy for the Google Play services sign-in interface named in the
 * constructor. Each method takes a request parcel from getRequestParcel and writes its arguments
 * in a fixed order. It then sends the parcel with a numbered transaction code through
 * transactAndRead.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class SignInServiceProxy2 extends RemoteServiceProxy {
    SignInServiceProxy2(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.signin.internal.ISignInService");
    }

    public final void sendSignInRequest(AccountAccessor accountAccessor, int id, boolean someBool) throws RemoteException {
        Parcel parcelObtainFromPool = getRequestParcel();
        SignInParcels.writeStrongInterface(parcelObtainFromPool, accountAccessor);
        parcelObtainFromPool.writeInt(id);
        SignInParcels.writeBoolean(parcelObtainFromPool, someBool);
        // Parcel fields are read back by position, so the interface, int and boolean must keep
        // this order for code 9.
        this.transactAndRead(9, parcelObtainFromPool);
    }

    public final void sendResolveRequest(ParcelableResult parcelableResult, ResolveCallback resolveRequest) throws RemoteException {
        Parcel parcelObtainFromPool = this.getRequestParcel();
        SignInParcels.writeParcelable(parcelObtainFromPool, parcelableResult);
        SignInParcels.writeStrongInterface(parcelObtainFromPool, resolveRequest);
        // Code 12 carries the parcelable first and then the callback interface.
        this.transactAndRead(12, parcelObtainFromPool);
    }

    public final void requestVersion(int version) throws RemoteException {
        Parcel parcelObtainFromPool = this.getRequestParcel();
        parcelObtainFromPool.writeInt(version);
        this.transactAndRead(7, parcelObtainFromPool);
    }
}

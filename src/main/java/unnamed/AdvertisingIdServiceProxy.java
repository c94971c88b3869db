/*
 * Client-side binder proxy for a remote interface, named by the descriptor string given to the
 * base class. Each method takes a request parcel from the base class, writes at most one boolean,
 * sends it with a fixed transaction code, and reads a single value from the reply. The reply
 * parcel is recycled once that value has been read. Failures reach the caller as RemoteException.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdServiceProxy extends AdvertisingIdServiceProxy2 implements FlagService {
    AdvertisingIdServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }

    @Override // unnamed.FlagService
    public final boolean setEnabled(boolean z) throws RemoteException {
        Parcel parcelObtainRequestParcel = obtainRequestParcel();
        ParcelUtils.writeBoolean(parcelObtainRequestParcel, z);
        // Transaction codes 2, 6 and 1 pick the remote method, so each must match the code the
        // service expects for that call.
        Parcel parcelTransactForResult = transactForResult(2, parcelObtainRequestParcel);
        boolean zReadBoolean = ParcelUtils.readBoolean(parcelTransactForResult);
        // Recycling happens only after the value is read, because a recycled parcel can be handed
        // out again and must not be read.
        parcelTransactForResult.recycle();
        return zReadBoolean;
    }

    @Override // unnamed.FlagService
    public final boolean isEnabled() throws RemoteException {
        Parcel parcelTransactForResult = transactForResult(6, obtainRequestParcel());
        boolean zReadBoolean = ParcelUtils.readBoolean(parcelTransactForResult);
        parcelTransactForResult.recycle();
        return zReadBoolean;
    }

    @Override // unnamed.FlagService
    public final String getToken() throws RemoteException {
        Parcel parcelTransactForResult = transactForResult(1, obtainRequestParcel());
        String string = parcelTransactForResult.readString();
        parcelTransactForResult.recycle();
        return string;
    }
}

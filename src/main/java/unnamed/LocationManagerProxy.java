/*
 * Client-side Binder proxy for a location service interface. Each method writes its arguments into
 * a parcel and sends it under a fixed transaction code. Only getLastLocation reads a reply; the
 * other methods send without reading one.
 */
package unnamed;

import android.location.Location;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

final public class LocationManagerProxy extends BinderProxy2 implements ILocationService {
    LocationManagerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.location.internal.IGoogleLocationManagerService");
    }

    @Override
    public final void setMockMode(boolean z) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeBoolean(obtainParcel, z);
        // Each code must match the one the remote service expects for that call.
        transact(12, obtainParcel);
    }

    @Override
    public final Location getLastLocation(String str) throws RemoteException {
        Parcel obtainParcel = this.obtainParcel();
        obtainParcel.writeString(str);
        Parcel transactAndRead = this.transactAndRead(21, obtainParcel);
        Location location = ParcelUtils.readParcelable(transactAndRead, Location.CREATOR);
        // The reply is recycled only after the Location has been read from it.
        transactAndRead.recycle();
        return location;
    }

    @Override
    public final void registerListener(LocationRequestInternal locationRequestInternal) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeParcelable(obtainParcel, locationRequestInternal);
        transact(75, obtainParcel);
    }

    @Override
    public final void unregisterListener(FusedLocationRequest fusedLocationRequest) throws RemoteException {
        Parcel obtainParcel = this.obtainParcel();
        ParcelUtils.writeParcelable(obtainParcel, fusedLocationRequest);
        this.transact(59, obtainParcel);
    }
}

/*
 * Binder-side base for a remote location listener. asInterface returns null for a null binder, and
 * the same-process implementation when queryLocalInterface finds one for the listener descriptor.
 * Otherwise it wraps the binder in a LocationListenerProxy. Incoming transactions go through
 * dispatchTransaction, and subclasses supply onLocationChanged.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.location.Location;

// Реализация интерфейсов через стаб
public abstract class LocationListenerStub extends RemoteStub implements RemoteLocationListener {
    public static RemoteLocationListener asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.location.ILocationListener");
        if (queryLocalInterface instanceof RemoteLocationListener) {
            return (RemoteLocationListener) queryLocalInterface;
        }
        return new LocationListenerProxy(iBinder);
    }

    @Override
    protected final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Only code 1 is handled: it carries one Location parcelable, which is read and delivered.
        // Any other code returns false.
        if (i != 1) {
            return false;
        }
        onLocationChanged(ParcelReader.readParcelable(parcel, Location.CREATOR));
        return true;
    }

    protected LocationListenerStub() {
        super(null);
    }
}

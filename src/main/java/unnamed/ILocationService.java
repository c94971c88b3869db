/*
 * Binder interface for location calls: last location by string, listener registration and removal,
 * and mock mode; each call can throw RemoteException.
 */
package unnamed;

import android.location.Location;
import android.os.IInterface;
import android.os.RemoteException;

public interface ILocationService extends IInterface {
    Location getLastLocation(String str) throws RemoteException;

    void registerListener(LocationRequestInternal locationRequestInternal) throws RemoteException;

    void setMockMode(boolean z) throws RemoteException;

    void unregisterListener(FusedLocationRequest fusedLocationRequest) throws RemoteException;
}

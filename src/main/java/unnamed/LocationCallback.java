package unnamed;

import android.location.Location;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Remote callback that receives location updates.
 */
public interface LocationCallback extends IInterface {

    /**
     * Called with a new location.
     * @param location The current location.
     */
    void onLocationChanged(Location location) throws RemoteException;
}

/*
 * Binder interface for registering a StatusCallback under a name and unregistering it; both calls
 * may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface BillingServiceCallback extends IInterface {
    void registerCallback(String name, StatusCallback callback) throws RemoteException;

    void unregisterCallback(StatusCallback callback) throws RemoteException;
}

/*
 * Binder interface with start and stop callbacks; both may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdRemoteListener extends IInterface {
    void onStart() throws RemoteException;

    void onStop() throws RemoteException;
}

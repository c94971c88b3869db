/*
 * Binder interface for turning an enabled flag on or off, reading it, and fetching a token string;
 * every call can fail with RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface FlagService extends IInterface {
    boolean setEnabled(boolean enabled) throws RemoteException;

    boolean isEnabled() throws RemoteException;

    String getToken() throws RemoteException;
}

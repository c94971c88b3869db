/*
 * Binder interface that returns a version number and a wrapped service object; both calls may
 * throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteService extends IInterface {
   int getVersion() throws RemoteException;

   ObjectWrapper getService() throws RemoteException;
}

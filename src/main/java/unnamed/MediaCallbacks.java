/*
 * Binder-facing callback interface with three calls: a result with a status and a Bundle, an event
 * with a request binder and parameters, and a connection notification. Each call may throw
 * RemoteException.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface MediaCallbacks extends IInterface {
   void onResult(int status, Bundle bundle) throws RemoteException;

   void onEvent(int type, IBinder requestBinder, Bundle params) throws RemoteException;

   void onConnect(int connectionResult, IBinder responseBody, ResultData connectionData) throws RemoteException;
}

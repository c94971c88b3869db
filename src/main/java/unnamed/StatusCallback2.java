/*
 * Binder interface that delivers a Status with a ParcelableItem2 through onResult, which may throw
 * RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public interface StatusCallback2 extends IInterface {
    void onResult(Status result, ParcelableItem2 item) throws RemoteException;
}

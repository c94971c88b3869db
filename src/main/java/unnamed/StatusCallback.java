package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

/**
 * A Binder interface with a single callback that delivers a Google Play services Status and may
 * throw RemoteException.
 */
public interface StatusCallback extends IInterface {
    void onStatus(Status status) throws RemoteException;
}

package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Remote callback that cancels an operation.
 */
public interface CancelCallback extends IInterface {

    /**
     * Throws RemoteException if the remote side cannot be reached.
     */
    void cancel() throws RemoteException;
}

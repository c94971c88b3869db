/*
 * Binder interface for delivering a Message, which can fail with RemoteException across processes.
 */
package unnamed;

import android.os.IInterface;
import android.os.Message;
import android.os.RemoteException;

interface MessageCallback extends IInterface {

    void handleMessage(Message msg) throws RemoteException;
}

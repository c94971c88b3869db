/*
 * Runnable that completes a MessengerConnection once a service binder arrives, doing all its work
 * under that connection's monitor.
 */
package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

final class BindServiceRunnable implements Runnable {
    private final MessengerConnection client;
    private final IBinder service;

    BindServiceRunnable(MessengerConnection client, IBinder service) {
        this.client = client;
        this.service = service;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MessengerConnection client = this.client;
        IBinder service = this.service;
        // A null binder fails with code 0; otherwise the binder is wrapped, state becomes 2 before
        // onConnected runs, and a RemoteException from either step goes to fail with its message.
        synchronized (client) {
            if (service == null) {
                client.fail(0, "Null service connection");
                return;
            }
            try {
                client.messenger = new BinderMessenger(service);
                client.state = 2;
                client.onConnected();
            } catch (RemoteException e) {
                client.fail(0, e.getMessage());
            }
        }
    }
}

/*
 * ServiceConnection that hands a bound service's binder to a Callbacks client as a
 * GmsServiceBroker. It tells the client about connects and disconnects, tagged with this
 * connection's clientId. The broker is set and cleared under the client's service lock.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Message;

public final class ClientServiceConnection implements ServiceConnection {
	final Callbacks client;
	private final int clientId;

	public ClientServiceConnection(Callbacks client, int clientId) {
		this.client = client;
		this.clientId = clientId;
	}

	public final void onServiceConnected(ComponentName name, IBinder binder) {
		GmsServiceBroker broker;
		if (binder == null) {
			Callbacks.setState(this.client, 16);
		} else {
			synchronized(Callbacks.getServiceLock(this.client)) {
				Callbacks client = this.client;
				// queryLocalInterface returns the in-process object when the service runs in the
				// same process. Otherwise the raw binder is wrapped in a proxy.
				IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
				if (localInterface != null && localInterface instanceof GmsServiceBroker) {
					broker = (GmsServiceBroker)localInterface;
				} else {
					broker = new GmsServiceBrokerProxy(binder);
				}

				Callbacks.setServiceBroker(client, broker);
			}

			// The client is notified only after the lock is released.
			this.client.notifyConnected(0, null, this.clientId);
		}
	}

	public final void onServiceDisconnected(ComponentName name) {
		synchronized(Callbacks.getServiceLock(this.client)) {
			Callbacks.setServiceBroker(this.client, null);
		}

		Handler handler = this.client.handler;
		Message message = handler.obtainMessage(6, this.clientId, 1);
		handler.sendMessage(message);
	}
}

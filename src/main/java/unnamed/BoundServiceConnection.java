/*
 * Tracks one binding to the service a ServiceRequest describes, shared by several client
 * ServiceConnections whose delegates receive its connect and disconnect callbacks. The owning
 * ConnectionManager supplies the context, connector, lock and handler. bind starts the binding and
 * posts a timeout message (what 1, object the service key) that connection, disconnection or
 * unbind removes. State goes from 2 to 3 in bind, to 1 when connected, and back to 2 on a refused
 * bind, a disconnect or unbind.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

final class BoundServiceConnection implements ServiceConnection, ServiceConnectionRecord {
    private ComponentName componentName;
    private boolean bound;
    private IBinder binder;
    /**
     * Maps each caller's connection to the delegate that is actually notified; keys serve lookup
     * and removal, values receive the callbacks.
     */
    private final Map<ServiceConnection, ServiceConnection> connections;
    private int state;
    final ConnectionManager owner;
    private final ServiceRequest serviceKey;

    public BoundServiceConnection(ConnectionManager connectionManager, ServiceRequest serviceRequest) {
        this.owner = connectionManager;
        this.serviceKey = serviceRequest;
        this.connections = new HashMap<>();
        this.state = 2;
    }

    public final IBinder getBinder() {
        return this.binder;
    }

    public final void addConnection(ServiceConnection connection, ServiceConnection delegate, String tag) {
        this.connections.put(connection, delegate);
    }

    public final void bind(String tag, Executor executor) {
        this.state = 3;
        ConnectionManager owner = this.owner;
        // This object is passed as the ServiceConnection, so the platform callbacks update the
        // shared state; the result records whether the request was accepted.
        boolean bindService = ConnectionManager.getConnector(owner).bindService(ConnectionManager.getContext(owner), tag, this.serviceKey.getServiceIntent(ConnectionManager.getContext(owner)), this, this.serviceKey.getFlags(), executor);
        this.bound = bindService;
        if (bindService) {
            // Keying the timeout by the service request lets removeMessages(1, serviceKey) cancel
            // only this binding's timeout.
            Message obtainMessage = ConnectionManager.getHandler(this.owner).obtainMessage(1, this.serviceKey);
            ConnectionManager.getHandler(this.owner).sendMessageDelayed(obtainMessage, ConnectionManager.getBindTimeoutMillis(this.owner));
            return;
        }
        this.state = 2;
        // After a refused bind, any IllegalArgumentException from this cleanup is ignored, leaving
        // state 2 and bound false.
        try {
            ConnectionManager owner2 = this.owner;
            ConnectionManager.getConnector(owner2).unbindService(ConnectionManager.getContext(owner2), this);
        } catch (IllegalArgumentException e) {
        }
    }

    public final boolean hasNoConnections() {
        return this.connections.isEmpty();
    }

    public final ComponentName getComponentName() {
        return this.componentName;
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // Holds the manager's lock while the binder, component name and delegate notifications
        // change; state becomes 1 only after every delegate has been told.
        synchronized (ConnectionManager.getLock(this.owner)) {
            ConnectionManager.getHandler(this.owner).removeMessages(1, this.serviceKey);
            this.binder = iBinder;
            this.componentName = componentName;
            for (ServiceConnection serviceConnection : this.connections.values()) {
                serviceConnection.onServiceConnected(componentName, iBinder);
            }
            this.state = 1;
        }
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName componentName) {
        synchronized (ConnectionManager.getLock(this.owner)) {
            ConnectionManager.getHandler(this.owner).removeMessages(1, this.serviceKey);
            // bound is left as it was here; only unbind clears it.
            this.binder = null;
            this.componentName = componentName;
            for (ServiceConnection serviceConnection : this.connections.values()) {
                serviceConnection.onServiceDisconnected(componentName);
            }
            this.state = 2;
        }
    }

    public final boolean isBound() {
        return this.bound;
    }

    public final int getState() {
        return this.state;
    }

    public final void unbind(String tag) {
        // The pending timeout is cancelled first; unlike the cleanup in bind, an exception from
        // unbindService is not caught here.
        ConnectionManager.getHandler(this.owner).removeMessages(1, this.serviceKey);
        ConnectionManager owner = this.owner;
        ConnectionManager.getConnector(owner).unbindService(ConnectionManager.getContext(owner), this);
        this.bound = false;
        this.state = 2;
    }

    public final void removeConnection(ServiceConnection serviceConnection, String tag) {
        this.connections.remove(serviceConnection);
    }

    public final boolean containsConnection(ServiceConnection serviceConnection) {
        return this.connections.containsKey(serviceConnection);
    }
}

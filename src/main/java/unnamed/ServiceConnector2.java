/*
 * Keeps one process-wide connection manager and one shared handler thread, both created lazily
 * under a single static lock. getInstance builds the manager from the application context, using
 * the handler thread's looper when useLooper is set and the caller's main looper otherwise;
 * useLooper is false here. Subclasses supply the binding, and bind packs its arguments into a
 * ServiceRequest for bindImpl.
 */
package unnamed;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.HandlerThread;

import java.util.concurrent.Executor;

public abstract class ServiceConnector2 {
    private static final Object lock = new Object();
    static HandlerThread handlerThread;

    private static ConnectionManager connectionManager;
    private static int version = 4225;

    public static HandlerThread getHandlerThread() {
        synchronized (lock) {
            if (handlerThread != null) {
                return handlerThread;
            }
            // Priority 9 goes to the HandlerThread constructor; the thread is started once here
            // and returned unchanged on every later call.
            handlerThread = new HandlerThread("GoogleApiHandler", 9);
            handlerThread.start();
            return handlerThread;
        }
    }


    public static ServiceConnector2 getInstance(Context context) {
        synchronized (lock) {
            if (connectionManager == null) {
                ConnectionManager connectionManager = new ConnectionManager(context.getApplicationContext(), useLooper ? getHandlerThread().getLooper() : context.getMainLooper());
                ServiceConnector2.connectionManager = connectionManager;
            }
        }
        // This read happens outside the lock, but once set the field is never reassigned, so every
        // caller gets the same instance.
        return connectionManager;
    }

    private static boolean useLooper = false;

    protected abstract void bindImpl(ServiceRequest serviceRequest, ServiceConnection connection, String tag);

    protected abstract boolean bindAsync(ServiceRequest serviceRequest, ServiceConnection connection, String tag, Executor executor);

    public final void bind(String action,
                           String actionName,
                           int baseService,
                           ServiceConnection serviceConnection,
                           String className,
                           boolean flag) {
        // className becomes the tag given to bindImpl, while action, actionName, baseService and
        // flag go into the ServiceRequest.
        bindImpl(new ServiceRequest(action, actionName, baseService, flag), serviceConnection, className);
    }

    public static int getVersion() {
        return version;
    }
}

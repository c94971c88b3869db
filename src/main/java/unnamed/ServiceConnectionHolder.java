/*
 * Adapts a ConnectionHolder to ServiceConnector: getService casts the holder's binder to
 * ILocationService, and reconnect only calls disconnect on the holder.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.IInterface;

final class ServiceConnectionHolder implements ServiceConnector {
    private final ConnectionHolder holder;

    ServiceConnectionHolder(ConnectionHolder connectionHolder) {
        this.holder = connectionHolder;
    }

    @Override
    public final IInterface getService() throws DeadObjectException {
        return (ILocationService) holder.getBinder();
    }

    @Override
    public final void reconnect() {
        holder.disconnect();
    }
}

/*
 * Wraps a binder handle together with the location listener interface descriptor for its base
 * proxy class.
 */
package unnamed;

import android.os.IBinder;

public final class LocationListenerProxy extends BinderProxy2 implements LocationCallback {
    LocationListenerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.location.ILocationListener");
    }
}

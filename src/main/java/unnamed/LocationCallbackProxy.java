/*
 * Wraps an IBinder as LocationCallbackApi, passing BinderProxy2 a fixed interface descriptor.
 */
package unnamed;

import android.os.IBinder;

public final class LocationCallbackProxy extends BinderProxy2 implements LocationCallbackApi {
    LocationCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.location.ILocationCallback");
    }
}

/*
 * Binder proxy for the remote orientation listener, passing its interface descriptor to
 * BaseBinderProxy.
 */
package unnamed;

import android.os.IBinder;

public final class DeviceOrientationListenerProxy extends BaseBinderProxy implements IDeviceOrientationListener {
    DeviceOrientationListenerProxy(IBinder iBinder) {
        super(iBinder,
                "com.google.android.gms.location.IDeviceOrientationListener");
    }
}

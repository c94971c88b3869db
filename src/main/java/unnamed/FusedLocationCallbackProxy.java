/*
 * Binder proxy that hands the wrapped IBinder and the fused-location callback interface descriptor
 * to ku7.
 */
package unnamed;

import android.os.IBinder;

public final class FusedLocationCallbackProxy extends ku7 implements pv7 {
    FusedLocationCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.location.internal.IFusedLocationProviderCallback");
    }
}

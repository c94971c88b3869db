/*
 * Parcelable wrapper around a LocationRequest with an optional listener and an optional fused
 * callback, both received as raw IBinders. The constructor turns each binder into an interface.
 * For the callback it prefers the same-process object and otherwise wraps the binder in a proxy.
 * writeToParcel writes the version, the request and both binders as fields 1 to 4 between an
 * object header and its end marker.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class LocationRequestInternal extends AbstractSafeParcelable {
    public static final Parcelable.Creator<LocationRequestInternal> CREATOR = new DataParcelCreator();

    private LocationRequest locationRequest;
    private int versionCode;
    private ILocationListener locationListener;
    private IFusedLocationCallback fusedCallback;

    LocationRequestInternal(
            int versionCode,
            LocationRequest request,
            IBinder listener,
            IBinder callback
    ) {
        this.versionCode = versionCode;
        locationRequest = request;
        IFusedLocationCallback fused = null;
        // A null listener binder leaves the listener null.
        locationListener = listener == null ? null : LocationListenerStub.asInterface(listener);
        if (callback != null) {
            // queryLocalInterface gives back the local object when the binder lives in this
            // process under that descriptor; otherwise the binder is wrapped in a proxy.
            IInterface localInterface = callback.queryLocalInterface("com.google.android.gms.location.internal.IFusedLocationProviderCallback");
            fused = localInterface instanceof IFusedLocationCallback
                    ? (IFusedLocationCallback) localInterface
                    : new FusedLocationCallbackProxy(callback);
        }
        fusedCallback = fused;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.writeObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, versionCode);
        ParcelWriter.writeParcelable(parcel, 2, locationRequest, flags, false);
        IInterface listenerBinder = this.locationListener;
        // Each interface goes back out as its binder, or as null when absent, so the receiving
        // side can rebuild it through the same constructor logic.
        ParcelWriter.writeStrongBinder(parcel, 3, listenerBinder == null ? null : listenerBinder.asBinder(), false);
        IInterface callbackBinder = this.fusedCallback;
        ParcelWriter.writeStrongBinder(parcel, 4, callbackBinder != null ? callbackBinder.asBinder() : null, false);
        ParcelWriter.writeHeaderEnd(parcel, header);
    }
}

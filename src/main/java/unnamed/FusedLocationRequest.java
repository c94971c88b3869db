/*
 * Carries a location request, up to three callback binders and a PendingIntent across a Parcel.
 * The constructor turns raw IBinders into callable interfaces, and writeToParcel turns them back
 * into binders under field ids 1 to 6. Each factory builds a version-2 request holding one
 * listener kind plus an optional fused-provider callback, leaving the request and the
 * PendingIntent null.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class FusedLocationRequest extends AbstractSafeParcelable {

    /**
     * Android uses CREATOR to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<FusedLocationRequest> CREATOR = new PendingStateCreator();

    private int version;

    private InternalLocationRequest locationRequest;

    private LocationListenerInterface locationCallback;

    private PendingIntent pendingIntent;

    private LocationCallbackInterface listener;

    private FusedLocationProviderCallbackInterface fusedCallback;

    /**
     * Any binder argument may be null, which leaves its field null.
     */
    FusedLocationRequest(int version, InternalLocationRequest locationRequest, IBinder locationCallbackBinder, PendingIntent pendingIntent, IBinder listenerBinder, IBinder fusedCallbackBinder) {
        this.version = version;
        this.locationRequest = locationRequest;
        this.locationCallback = locationCallbackBinder == null ? null : LocationListenerStub.asInterface(locationCallbackBinder);
        this.pendingIntent = pendingIntent;
        this.listener = listenerBinder == null ? null : LocationCallbackStub.asInterface(listenerBinder);
        FusedLocationProviderCallbackInterface fusedCallback = null;
        if (fusedCallbackBinder != null) {
            // A binder in this process returns its local object, which is used directly; any other
            // binder is wrapped in a FusedLocationCallbackProxy.
            IInterface localInterface = fusedCallbackBinder.queryLocalInterface("com.google.android.gms.location.internal.IFusedLocationProviderCallback");
            fusedCallback = localInterface instanceof FusedLocationProviderCallbackInterface ? (FusedLocationProviderCallbackInterface) localInterface : new FusedLocationCallbackProxy(fusedCallbackBinder);
        }

        this.fusedCallback = fusedCallback;
    }

    /**
     * The callback must be non-null, since asBinder is called on it; the fused callback may be
     * null.
     */
    public static FusedLocationRequest createWithCallback(LocationListenerInterface callback, FusedLocationProviderCallbackInterface fusedLocationProviderCallback) {
        FusedLocationRequest result = new FusedLocationRequest(2, null, callback.asBinder(), null, null, fusedLocationProviderCallback == null ? null : fusedLocationProviderCallback.asBinder());
        return result;
    }

    public static FusedLocationRequest createWithListener(LocationCallbackInterface listener, FusedLocationProviderCallbackInterface fusedLocationProviderCallback) {
        FusedLocationRequest result = new FusedLocationRequest(2, null, null, null, listener.asBinder(), fusedLocationProviderCallback == null ? null : fusedLocationProviderCallback.asBinder());
        return result;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The header position is passed to writeHeaderEnd, so every field write must sit between
        // these two calls.
        int headerPosition = ParcelWriter.writeObjectHeader(dest);
        ParcelWriter.writeInt(dest, 1, this.version);
        ParcelWriter.writeParcelable(dest, 2, this.locationRequest, flags, false);
        IInterface binderInterface = this.locationCallback;
        // A null interface is written as a null binder rather than being skipped.
        ParcelWriter.writeStrongBinder(dest, 3, binderInterface == null ? null : binderInterface.asBinder(), false);
        ParcelWriter.writeParcelable(dest, 4, this.pendingIntent, flags, false);
        binderInterface = this.listener;
        ParcelWriter.writeStrongBinder(dest, 5, binderInterface == null ? null : binderInterface.asBinder(), false);
        binderInterface = this.fusedCallback;
        ParcelWriter.writeStrongBinder(dest, 6, binderInterface != null ? binderInterface.asBinder() : null, false);
        ParcelWriter.writeHeaderEnd(dest, headerPosition);
    }
}

/*
 * Emits device locations from a fused location client as an Rx stream. Factory.create wraps a new
 * instance in RxObservable.create and adds a timeout when the request supplies a positive, bounded
 * value. On subscription, subscribe builds a LocationListener over the emitter and requests
 * updates if either permission check returns 0. Otherwise it fails the emitter with an
 * IllegalStateException whose cause is breadCrumb. disposeListener later removes that same
 * listener from that same client, so both calls share the listener and fusedLocationClient fields.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

public final class LocationObservable extends ContextObservableSource<Location> {

    private final Context context;

    private final LocationRequest locationRequest;

    private FusedLocationClient fusedLocationClient;

    private LocationCallbackAdapter listener;
    /**
     * Exception created in subscribeActual only to carry the stack of that call; subscribe
     * attaches it as the cause of the permission error.
     */
    private Exception breadCrumb;

    private LocationObservable(Context context, LocationRequest locationRequest) {
        super(context);
        this.context = context;
        this.locationRequest = locationRequest;
    }

    public static final Factory Factory = new Factory(null);

    public static final class Factory {
        private Factory() {}

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final RxObservable<Location> create(Context ctx, LocationRequest locationRequest) {
            Intrinsics.checkNotNullParameter(ctx, "ctx");
            Intrinsics.checkNotNullParameter(locationRequest, "locationRequest");
            RxObservable<Location> observable = RxObservable.create(new LocationObservable(ctx, locationRequest, null));
            int timeout = locationRequest.g();
            // Zero, negative values and Integer.MAX_VALUE all skip the timeout; for example 5000
            // applies timeout(5000), while 0 leaves the stream without one.
            if (timeout > 0 && timeout < Integer.MAX_VALUE) {
                observable = observable.timeout(timeout);
            }
            Intrinsics.checkNotNullExpressionValue(observable, "observable");
            return observable;
        }
    }

    private static final class LocationListener extends LocationCallbackAdapter {
        private final RxEmitter<? super Location> emitter;

        public LocationListener(RxEmitter<? super Location> emitter) {
            Intrinsics.checkNotNullParameter(emitter, "emitter");
            this.emitter = emitter;
        }

        @Override
        public final void onLocationResult(LocationResult locationResult) {
            // Results that arrive after disposal are dropped, and a null result or a null location
            // from it emits nothing, so only actual locations reach onSuccess.
            if (!this.emitter.isDisposed()) {
                Location location;
                if (!(locationResult == null || (location = locationResult.b()) == null)) {
                    this.emitter.onSuccess(location);
                }
            }
        }
    }

    public /* synthetic */ LocationObservable(Context context, LocationRequest locationRequest, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, locationRequest);
    }

    @Override
    protected void disposeListener() {
        FusedLocationClient locationClient = this.fusedLocationClient;
        // subscribe assigns listener before fusedLocationClient, so a non-null client means the
        // lateinit check on listener below passes; a null client means there is nothing to
        // unregister.
        if (locationClient != null) {
            LocationCallbackAdapter locationCallbackAdapter = this.listener;
            if (locationCallbackAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("listener");
                locationCallbackAdapter = null;
            }
            locationClient.removeLocationUpdates(locationCallbackAdapter);
        }
    }

    @Override
    protected void subscribe(RxEmitter<? super Location> emitter) {
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        // Stored before updates are requested because disposeListener must remove this exact
        // instance.
        this.listener = new LocationListener(emitter);
        FusedLocationClient fusedLocationProviderClient = LocationClients.getFusedLocationProviderClient(this.context);
        Intrinsics.checkNotNullExpressionValue(fusedLocationProviderClient, "getFusedLocationProviderClient(ctx)");
        this.fusedLocationClient = fusedLocationProviderClient;
        int finePermission = androidx.core.content.s.s(this.context, "android.permission.ACCESS_FINE_LOCATION");
        int coarsePermission = androidx.core.content.s.s(this.context, "android.permission.ACCESS_COARSE_LOCATION");
        // Either check returning 0 is enough; for example fine 0 with coarse nonzero still
        // requests updates.
        if (finePermission == 0 || coarsePermission == 0) {
            FusedLocationClient locationClient = this.fusedLocationClient;
            if (locationClient == null) {
                Intrinsics.throwUninitializedPropertyAccessException("locationClient");
                locationClient = null;
            }
            LocationRequest locationRequest = this.locationRequest;
            LocationCallbackAdapter locationCallbackAdapter = this.listener;
            if (locationCallbackAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("listener");
                locationCallbackAdapter = null;
            }
            locationClient.requestLocationUpdates(locationRequest, locationCallbackAdapter, null);
            return;
        }
        // The message records both raw check results, so a failure shows exactly which values were
        // returned.
        StringBuilder message = new StringBuilder().append("Trying to access location without permissions fine: ").append(finePermission).append(" coarse: ").append(coarsePermission);
        Exception exception = this.breadCrumb;
        if (exception == null) {
            Intrinsics.throwUninitializedPropertyAccessException("breadCrumb");
            exception = null;
        }
        emitter.onError(new IllegalStateException(message.toString(), exception));
    }

    @Override
    public void subscribeActual(RxEmitter<Location> emitter) throws Exception {
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        super.subscribeActual(emitter);
        this.breadCrumb = new Exception();
    }
}

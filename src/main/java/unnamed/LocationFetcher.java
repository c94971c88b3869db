package unnamed;
import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.location.LocationRequest;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Location fetcher that retrieves location data from multiple sources with a fallback strategy.
 *
 * <p>Sources, in order:
 * <ol>
 *   <li>Google Play Services (when available)</li>
 *   <li>Android Location Manager (fallback)</li>
 *   <li>The placeholder location of {@link LocationUtils} (last resort)</li>
 * </ol>
 */
public final class LocationFetcher {

    /**
     * The private constructor keeps this the only instance; the static helpers go through it.
     */
    public static final LocationFetcher INSTANCE = new LocationFetcher();

    private LocationFetcher() {}

    /**
     * Retrieves the last known location synchronously.
     *
     * @param context Application context
     * @return The most recent location or the placeholder location if none available
     */
    private static final Location fetchLastKnownLocation(final Context context){
        // This runs inside the lambda of getLastKnownLocationRx, so it executes on each
        // subscription rather than when the stream is built.
        Intrinsics.checkNotNullParameter(context, "$context");
        return LocationFetcher.INSTANCE.getLastKnownLocation(context);
    }

    /**
     * Forwards errors of the last known location stream to the error handler.
     *
     * @param throwable The error that occurred during location retrieval
     */
    private static final void reportError(Throwable throwable){
        // The throwable goes to LocationUtils.instance.handleError; reportLocationError reaches
        // the same method through its own local class.
        final class FunctionReference1 extends nq1 implements kp1 {

            FunctionReference1(Object receiver) {
                super(1, receiver, LocationUtils.class, "handleError", "handleError(Ljava/lang/Throwable;)V", 0);
            }

            @Override
            public final Object invoke(Object argument) {
                Throwable error = (Throwable) argument;
                Intrinsics.checkNotNullParameter(error, "p0");

                ((LocationUtils) x).handleError(error);
                return cz5.s;
            }
        }

        // The receiver is read from LocationUtils.instance at each call, and a new wrapper is made
        // per error.
        new FunctionReference1((Object)LocationUtils.instance).invoke(throwable);
    }

    /**
     * Forwards errors of the current location stream to the error handler.
     *
     * @param error The error that occurred during location retrieval
     */
    private static final void reportLocationError(Throwable error) {
        final class FunctionReference2 extends nq1 implements kp1 {

            FunctionReference2(Object receiver) {
                super(1, receiver, LocationUtils.class, "handleError", "handleError(Ljava/lang/Throwable;)V", 0);
            }

            @Override
            public final Object invoke(Object argument) {
                Throwable cause = (Throwable) argument;
                Intrinsics.checkNotNullParameter(cause, "p0");
                ((LocationUtils) x).handleError(cause);
                return cz5.s;
            }
        }

        new FunctionReference2((Object) LocationUtils.instance).invoke(error);
    }

    /**
     * Creates an observable stream for location retrieval, using Play Services when available.
     *
     * @param context Application context
     * @param request Location request configuration
     * @param config Connection configuration for the fallback location service
     * @return Observable emitting location updates
     */
    private final Observable<Location> buildLocationObservable(Context context, final LocationRequest request, final ConnectionConfig config){
        Observable<Location> observable;
        // A null context yields an error stream instead of throwing while the stream is built, so
        // the failure reaches subscribers.
        if(context == null){
            observable = Observable.C(
                    (Throwable)(new Exception("Context is null"))
            );
            Intrinsics.checkNotNullExpressionValue(
                    (Object)observable,
                    "error(Exception(\"Context is null\"))"
            );
        }else{

            // The source is chosen once, when the stream is built; Play Services availability is
            // not checked again on later subscriptions. Only the LocationManagerObservable path
            // uses config.
            observable = LocationFetcher.INSTANCE.isPlayServicesAvailable(context)?LocationObservable.Factory.create(context,request):LocationManagerObservable.Factory.create(context,config);

            Observable<Location> observableLoc = observable;
            // Errors from either source go through reportLocationError, and the threading matches
            // getLastKnownLocationRx.
            observableLoc = observableLoc.i0(xo4.b())
                    .y(error -> reportLocationError(error))
                    .U(pa.if__3());
            observable = observableLoc;
            Intrinsics.checkNotNullExpressionValue(
                    (Object)observable,
                    "observable\n             …dSchedulers.mainThread())"
            );
        }
        return observable;
    }

    /**
     * Checks if location can be used at all.
     */
    public final boolean isLocationAvailable(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Both checks must pass, and && skips the second when the first fails.
        return hasLocationPermission(context) && isLocationProviderEnabled(context);
    }

    /**
     * Detects Google Play Services availability.
     */
    public final boolean isPlayServicesAvailable(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Only a result of exactly 0 counts as available; any other value selects the
        // LocationManager paths here and in getLastKnownLocation.
        return ew1.try__2(context) == 0;
    }

    /**
     * Verifies basic location permission status.
     */
    public final boolean hasLocationPermission(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return LocationUtils.instance.isLocationEnabled(context);
    }

    /**
     * Retrieves a single high-accuracy location.
     */
    public final Observable<Location> getCurrentLocationHighAccuracy(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        LocationRequest request = LocationRequest.b().h(100).w(1);
        Intrinsics.checkNotNullExpressionValue((Object)request, "singleLocationRequest");
        // A new ConnectionConfig is created on every call.
        return this.buildLocationObservable(
                context,request,ConnectionConfig.Companion.create()
                );
    }

    /**
     * Retrieves the last known location from Play Services or the available location providers.
     */
    public final Location getLastKnownLocation(final Context context){
        boolean holdPermission = this.hasLocationPermission(context);
        Location location = null;

        // Without permission no source is queried, and the placeholder is returned.
        if (holdPermission) {
            com.google.android.gms.common.api.d client;
            Location fusedLocation;
            // The client is built only when Play Services is available.
            // The fetch runs only when the chained call on the new client returns true.
            if (this.isPlayServicesAvailable(context)) {
                client = new com.google.android.gms.common.api.d.s(context)
                    .s((com.google.android.gms.common.api.s) xs2.b).d();
                fusedLocation = null;
                try{
                    // The client.v() in the finally block runs whether this call returns or
                    // throws.
                    if (client.d().h()) {
                        fusedLocation = xs2.d.s(client);
                    }
                } catch (Exception e) {
                    // falls back to the location manager
                } finally{
                    // Safely close the client
                    client.v();
                }
            } else {
                fusedLocation = null;
            }

            if (fusedLocation == null) {
                // system location manager as a fallback
                final LocationManager locationManager = (LocationManager)context.getSystemService("location");
                if (locationManager != null) {
                    // Starts at Float.MAX_VALUE so the first fix always gets in; while location is
                    // still null that fix is taken unconditionally.
                    float horizontalAccuracy = 3.4028235E38F;
                    long timestamp = 0L;
                    List<String> providers = locationManager.getAllProviders();
                    if (providers != null) {
                        for (String provider : providers) {
                            // A SecurityException skips only this provider; the loop goes on with
                            // the rest.
                            try {
                                Location loc = locationManager.getLastKnownLocation(provider);
                                if (loc != null) {
                                    float newHorizontalAccuracy = loc.getAccuracy();
                                    long time = loc.getTime();
                                    // A later provider replaces the current pick only if it is
                                    // both strictly newer and strictly more accurate (smaller
                                    // accuracy). Example: first fix at time 1000 with accuracy 20;
                                    // a fix at time 2000 with accuracy 50 is skipped as less
                                    // accurate, and one at time 500 with accuracy 5 is skipped as
                                    // older. Ties keep the earlier provider, so the result depends
                                    // on the order getAllProviders returns. A NaN accuracy never
                                    // replaces a pick, and a first fix with NaN accuracy is never
                                    // replaced.
                                    if (location != null && (time <= timestamp || !(newHorizontalAccuracy < horizontalAccuracy))) {
                                        continue;
                                    }
                                    location = loc;
                                    horizontalAccuracy = newHorizontalAccuracy;
                                    timestamp = time;
                                }
                            } catch (SecurityException e) {
                                // provider not accessible, skip it
                            }
                        }
                    }
                }
            } else {
                location = fusedLocation;
            }
        }

        // Callers get the LocationUtils placeholder, not null, when permission is missing or every
        // source came up empty.
        return location == null ? (Location)(LocationUtils.instance.getLocationProvider()) : location;
    }

    /**
     * Verifies location provider status.
     */
    public final boolean isLocationProviderEnabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return LocationUtils.instance.hasCoarseLocationPermission(context);
    }

    /**
     * Retrieves the current location with a timeout.
     */
    public final Observable<Location> getCurrentLocation(Context ctx,final long timeout){
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Observable<Location> observable;
        if(!this.isLocationAvailable(ctx)){
            // getLocationProvider() is evaluated here, at call time; no lookup and no timeout run
            // on this path.
            observable = Observable.R(LocationUtils.instance.getLocationProvider());
            Intrinsics.checkNotNullExpressionValue(
                    (Object)observable,
                    "{\n            Observable…on.NO_LOCATION)\n        }");
        }else{
            observable = this.getCurrentLocationWithTimeout(ctx,timeout);
        }
        return observable;

    }

    /**
     * Creates a location observable with a specified timeout.
     */
    public final Observable<Location> getCurrentLocationWithTimeout(Context ctx, final long timeout) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");

        // No isLocationAvailable check is made here; getCurrentLocation makes it before calling
        // this method.
        Observable<Location> highAccuracy = getCurrentLocationHighAccuracy(ctx);

        // If no location arrives within the timeout (in milliseconds),
        // the last known location is used instead
        Observable<Location> withTimeout = highAccuracy.k0(
                timeout,
                TimeUnit.MILLISECONDS,
                getLastKnownLocationRx(ctx));
        // The last known location is also used if the request fails
        Observable<Location> withFallback = withTimeout.Y(
                getLastKnownLocationRx(ctx)
        );
        // The two getLastKnownLocationRx calls build separate streams, and each does its own
        // lookup when subscribed.
        return withFallback;
    }

    /**
     * Creates an observable for the last known location with error handling.
     */
    public final Observable<Location> getLastKnownLocationRx(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The lookup, including any Play Services connection, runs on each subscription, not when
        // this method is called.
        Observable<Location> observable = Observable.O(() -> fetchLastKnownLocation(context));

        Observable<Location> withErrorHandling = observable.y(throwable -> reportError(throwable));

        // getLocationProvider() is evaluated once, when the stream is built, and that same value
        // serves every subscription.
        Observable<Location> withFallback = withErrorHandling.a0(LocationUtils.instance.getLocationProvider());
        // Background thread, results on the main thread
        Observable<Location> scheduled = withFallback
                        .i0(xo4.b())
                        .U(pa.if__3());

        Intrinsics.checkNotNullExpressionValue(
                (Object)scheduled,
                "fromCallable { getLastKn…dSchedulers.mainThread())"
        );
        return scheduled;
    }

}

/*
 * Exposes location access as Rx Observables: a provider check, the last known fix, and fresh
 * requests bounded by a timeout.
 */
package unnamed;
import io.reactivex.Observable;

import android.content.Context;
import android.location.Location;

/**
 * Requests the device's location.
 */
public interface LocationSource {
    boolean isProviderEnabled(Context context);

    Observable<Location> getLastLocation(Context context);

    Observable<Location> requestLocation(Context context, long timeout);

    Observable<Location> requestLocationWithTimeout(Context context, long timeout);
}

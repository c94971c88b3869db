package unnamed;

import android.content.Context;
import android.location.Location;

/**
 * Requests the device's location.
 */
public interface LocationSource {
    boolean isProviderEnabled(Context context);

    mk3<Location> getLastLocation(Context context);

    /**
     * Both request methods take a timeout; this interface doesn't fix its unit.
     */
    mk3<Location> requestLocation(Context context, long timeout);

    mk3<Location> requestLocationWithTimeout(Context context, long timeout);
}

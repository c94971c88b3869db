/*
 * Callback with a single method, invoked with each new Location.
 */
package unnamed;

import android.location.Location;

public interface LocationListener2 {
    void onLocationChanged(Location location);
}

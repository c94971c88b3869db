/*
 * Carries a LocationAvailability to a listener: s casts the listener to LocationCallbackAdapter
 * and passes the stored value to its onLocationAvailability.
 */
package unnamed;

import com.google.android.gms.location.LocationAvailability;

final class LocationAvailabilityCallback implements com.google.android.gms.common.api.internal.d.new_ {
    private final LocationAvailability availability;

    LocationAvailabilityCallback(LocationUpdatesCallback owner, LocationAvailability availability) {
        this.availability = availability;
    }

    @Override
    public final void new__3() {
    }

    @Override
    public final void s(Object listener) {
        ((LocationCallbackAdapter) listener).onLocationAvailability(this.availability);
    }
}

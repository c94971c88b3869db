/*
 * Relays location updates to a listener kept in a ListenerHolder, wrapping each result or
 * availability change in a notifier object that is passed to notifyListener along with this
 * callback. After removeUpdates clears the holder, later notifications reach no listener.
 */
package unnamed;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

final class LocationUpdatesCallback extends LocationCallbackStub {
    private final ListenerHolder<LocationCallbackAdapter> callback;

    LocationUpdatesCallback(ListenerHolder<LocationCallbackAdapter> callback) {
        this.callback = callback;
    }

    @Override
    public final void onLocationResult(LocationResult result) {
        this.callback.notifyListener(new LocationResultNotifier(this, result));
    }

    public final synchronized void removeUpdates() {
        this.callback.clear();
    }

    @Override
    public final void onLocationAvailability(LocationAvailability availability) {
        this.callback.notifyListener(new LocationAvailabilityCallback(this, availability));
    }
}

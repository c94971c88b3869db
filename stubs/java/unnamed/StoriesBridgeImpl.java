package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import io.reactivex.Observable;

/**
 * Stand-in for the VK SDK's default location bridge (LocationSource), which the tree lacks: the device's last known
 * location from the system's location service (GPS, then the network provider); none known ends the stream empty.
 */
public final class StoriesBridgeImpl implements LocationSource {
    @Override
    public boolean isProviderEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    @SuppressLint("MissingPermission")
    @Override
    public Observable<Location> getLastLocation(Context context) {
        return Observable.defer(() -> {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Location location = manager == null ? null : manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location == null && manager != null) location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            return location == null ? Observable.<Location>empty() : Observable.just(location);
        });
    }

    @Override
    public Observable<Location> requestLocation(Context context, long timeout) {
        return getLastLocation(context);
    }

    @Override
    public Observable<Location> requestLocationWithTimeout(Context context, long timeout) {
        return getLastLocation(context);
    }
}

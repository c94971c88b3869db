/*
 * Location helpers reached through one shared instance: a permission check, a check of the system
 * location mode, error logging through a shared handler, and a location getter that always returns
 * the NoLocation singleton.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

public final class LocationUtils {

    private static final NoLocation locationProvider = NoLocation.INSTANCE;
    private static final ErrorHandler2 logger = new ErrorHandler2();
    public static final LocationUtils instance = new LocationUtils();

    private LocationUtils() {
    }

    public final boolean hasCoarseLocationPermission(Context context) {
        boolean z = false;
        try {
            // 0 equals PackageManager.PERMISSION_GRANTED; any Throwable from the check is
            // swallowed and reads as no permission.
            if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                z = true;
            }
        } catch (Throwable e) {
        }
        return z;
    }

    public final boolean isLocationEnabled(Context context) {
        int i;
        try {
            i = Settings.Secure.getInt(context.getContentResolver(), "location_mode");
        } catch (Settings.SettingNotFoundException e) {
            // A missing setting is treated like mode 0, which is off; any nonzero mode counts as
            // enabled.
            i = 0;
        }
        if (i != 0) {
            return true;
        }
        return false;
    }

    public final void logError(Throwable th) {
        logger.onError(th);
    }

    public final Location getLocationProvider() {
        return locationProvider;
    }
}

/*
 * Reports whether the active network is metered, via ConnectivityManager.
 */
package unnamed;

import android.net.ConnectivityManager;

public final class NetworkUtils {
    public static boolean isMetered(ConnectivityManager manager) {
        return manager.isActiveNetworkMetered();
    }
}

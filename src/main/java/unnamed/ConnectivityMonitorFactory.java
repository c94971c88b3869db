/*
 * Picks the connectivity Source by whether ACCESS_NETWORK_STATE is granted. It returns a
 * NetworkStateSource when granted and an EmptyCallback otherwise, and logs the choice at debug
 * level.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

public class ConnectivityMonitorFactory implements SourceProvider
{
    @Override
    public Source provide(final Context context, final Source.SourceConfig sourceConfig) {
        // 0 is PackageManager.PERMISSION_GRANTED, so any other result counts as missing.
        final boolean granted = androidx.core.content.s.s(context, "android.permission.ACCESS_NETWORK_STATE") == 0;
        // Level 3 is Log.DEBUG, so the message is built and logged only when debug logging is on
        // for this tag.
        if (Log.isLoggable("ConnectivityMonitor", 3)) {
            String message;
            if (granted) {
                message = "ACCESS_NETWORK_STATE permission granted, registering connectivity monitor";
            }
            else {
                message = "ACCESS_NETWORK_STATE permission missing, cannot register connectivity monitor";
            }
            Log.d("ConnectivityMonitor", message);
        }
        Source source;
        if (granted) {
            source = new NetworkStateSource(context, sourceConfig);
        }
        else {
            source = new EmptyCallback();
        }
        return source;
    }
}

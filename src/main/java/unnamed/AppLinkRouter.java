/*
 * Builds a string-keyed route table for a context and an int, and routes a string with its intent
 * through a player host.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import java.util.Map;

public interface AppLinkRouter {
    Map<String, Notification2.Entry> getRouteTable(Context context, int i);

    void route(PlayerHost playerHost, String str, Intent intent);
}

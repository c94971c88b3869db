// Stand-in for the device parameter collector of the myTarget ad SDK (not served here): gathers what the tree's
// providers read from the device (car mode, screen size, connection) into one map for ad requests.
package com.my.target;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class f0 {
    private static final f0 INSTANCE = new f0();

    private final d0 carMode = new d0();
    private final ViewportInfoProvider viewport = new ViewportInfoProvider();
    private final ConnectionInfoProvider connection = new ConnectionInfoProvider();

    private f0() {
    }

    public static f0 k() {
        return INSTANCE;
    }

    /** Collects the parameters that do not change while the app runs. */
    public synchronized void r(Context context) {
        carMode.r(context);
        viewport.sendViewportSize(context);
    }

    /** Collects the parameters that change (the connection), after the others. */
    public synchronized void a(Context context) {
        r(context);
        connection.collectConnectionInfo(context);
    }

    public synchronized Map<String, String> d() {
        Map<String, String> params = new HashMap<>();
        params.putAll(carMode.getParams());
        params.putAll(viewport.getParams());
        params.putAll(connection.getParams());
        return params;
    }
}

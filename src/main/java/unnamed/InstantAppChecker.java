/*
 * Tells whether the app runs as an instant app, caching the answer for one application context in
 * static fields under the class lock.
 */
package unnamed;

import android.content.Context;

public class InstantAppChecker {
    private static Context cachedAppContext;
    private static Boolean cachedInstantApp;

    public static synchronized boolean isInstantApp(Context context) {
        Context applicationContext = context.getApplicationContext();

        // Recomputes only when nothing is cached or a different application context is passed; the
        // same context gets the cached value.
        if (cachedAppContext == null || cachedInstantApp == null || cachedAppContext != applicationContext) {
            cachedInstantApp = null;

            // From API level O the platform PackageManager answers directly.
            if (DeviceSdkChecks.isAtLeastO()) {
                cachedInstantApp = Boolean.valueOf(applicationContext.getPackageManager().isInstantApp());
            } else {
                // Older platforms: the instant apps runtime class is only loadable inside an instant app
                try {
                    context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                    cachedInstantApp = Boolean.TRUE;
                } catch (ClassNotFoundException e) {
                    cachedInstantApp = Boolean.FALSE;
                }
            }

            cachedAppContext = applicationContext;
        }

        return cachedInstantApp;
    }
}

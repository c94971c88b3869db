/*
 * Starts the myTracker SDK at most once per process, using an SDK key read from the application's
 * manifest meta-data. A missing key or any thrown error is only logged. Afterwards the static flag
 * is still set, so later calls return at once.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.my.tracker.MyTracker;

/**
 * Helper for myTracker initialization
 */
public final class MyTrackerInitializer {
    private static boolean initialized;

    /**
     * Initialize myTracker if it hasn't done before
     *
     * @param context - any context
     */
    public static void initialize(Context context) {
        if (initialized)
            return;

        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = applicationInfo.metaData;
            // If metaData is null this dereference throws, and the catch below logs it like any
            // other failure.
            String myTrackerKey = (String) metaData.get("com.my.target.myTrackerSdkKey");
            if (myTrackerKey != null) {
                Application application = (Application) context.getApplicationContext();
                MyTracker.initTracker(myTrackerKey, application);
            } else {
                Logger5.log("myTracker SDK key is not provided");
            }
        } catch (Throwable t) {
            Logger5.log("Unable to initialize myTracker: " + t.getMessage());
        }

        // This is set even after a failure or a missing key, so no later call in the same process
        // tries again.
        initialized = true;
    }
}

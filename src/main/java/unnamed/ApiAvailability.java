/*
 * Provides one shared instance that checks whether a required service package is usable and builds
 * intents that let the user resolve a failure code. Most checks hand off directly to
 * PlayServicesUtil. The resolution path runs from getErrorResolutionPendingIntent to
 * getErrorResolutionIntent, which picks a store, wearable or settings intent by code. The static
 * gmsVersion and INSTANCE are set once at class load, and getAvailabilityCode uses gmsVersion as
 * the minimum version.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public class ApiAvailability
{
    /**
     * Copied once from PlayServicesUtil.GMS_VERSION; it serves as the minimum version in
     * availability checks and also appears in the store tracking string.
     */
    public static final int      gmsVersion;
    private static final ApiAvailability INSTANCE;
    
    static {
        gmsVersion = PlayServicesUtil.GMS_VERSION;
        INSTANCE = new ApiAvailability();
    }
    
    ApiAvailability() {
    }
    
    public static ApiAvailability getInstance() {
        return ApiAvailability.INSTANCE;
    }
    
    /**
     * Codes 1 and 2 give the wearable intent on wearables and the store intent otherwise, code 3
     * gives the settings intent, and any other code returns null. Both context and s may be null.
     */
    public Intent getErrorResolutionIntent(final Context context, final int n, final String s) {
        if (n == 1 || n == 2) {
            if (context != null && DeviceChecks.isWearable(context)) {
                return StoreIntents.wearableIntent();
            }
            // Builds "gcore_<gmsVersion>-<s>-<package>-<versionCode>". The three dashes are always
            // appended, so with a null context and an empty s the result is
            // "gcore_<gmsVersion>---".
            final StringBuilder builder = new StringBuilder();
            builder.append("gcore_");
            builder.append(ApiAvailability.gmsVersion);
            builder.append("-");
            if (!TextUtils.isEmpty((CharSequence)s)) {
                builder.append(s);
            }
            builder.append("-");
            if (context != null) {
                builder.append(context.getPackageName());
            }
            builder.append("-");
            if (context != null) {
                // If the package lookup throws NameNotFoundException, the version code is skipped
                // and the string ends with the trailing dash.
                try {
                    builder.append(Wrappers.packageManager(context).getPackageInfo(context.getPackageName(), 0).versionCode);
                }
                catch (PackageManager.NameNotFoundException ex) {}
            }
            return StoreIntents.storeIntent("com.google.android.gms", builder.toString());
        }
        if (n != 3) {
            return null;
        }
        return StoreIntents.settingsIntent("com.google.android.gms");
    }
    
    public PendingIntent getErrorResolutionPendingIntent(final Context context, final int n, final int n2) {
        return this.getErrorResolutionPendingIntent(context, n, n2, null);
    }
    
    public String getErrorString(final int n) {
        return PlayServicesUtil.getErrorString(n);
    }
    
    public int getAvailabilityCode(final Context context) {
        return this.getCompatibleErrorCode(context, ApiAvailability.gmsVersion);
    }
    
    public int getCompatibleErrorCode(final Context context, final int n) {
        int code;
        // An update in progress is reported as code 18.
        if (PlayServicesUtil.isPossiblyUpdating(context, code = PlayServicesUtil.checkAvailability(context, n))) {
            code = 18;
        }
        return code;
    }
    
    @Deprecated
    public Intent getErrorIntent(final int n) {
        // A null context skips the wearable check and leaves the package name and version out of
        // the tracking string.
        return this.getErrorResolutionIntent(null, n, null);
    }
    
    public void ensurePlayServicesAvailable(final Context context, final int n) throws RequestIntent, StatusCodeException {
        PlayServicesUtil.ensurePlayServicesAvailable(context, n);
    }
    
    public boolean isErrorRecoverable(final Context context, final int n) {
        return PlayServicesUtil.isPossiblyUpdating(context, n);
    }
    
    public void verifyInstalled(final Context context) {
        PlayServicesUtil.verifyInstalled(context);
    }
    
    public boolean isUserRecoverableError(final int n) {
        return PlayServicesUtil.isUserRecoverableError(n);
    }
    
    public boolean isPackageEnabled(final Context context, final String s) {
        return PlayServicesUtil.isPackageEnabled(context, s);
    }
    
    /**
     * Returns null when the code has no resolution intent. n2 becomes the request code, and the
     * flags are PendingIntentCompat.flags with bit 0x8000000 also set.
     */
    public PendingIntent getErrorResolutionPendingIntent(final Context context, final int n, final int n2, final String s) {
        final Intent errorResolutionIntent = this.getErrorResolutionIntent(context, n, s);
        if (errorResolutionIntent == null) {
            return null;
        }
        return PendingIntentCompat.createActivityIntent(context, n2, errorResolutionIntent, PendingIntentCompat.flags | 0x8000000);
    }
}

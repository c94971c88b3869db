/*
 * Checks whether a given package is the one that handles a VIEW intent for a URI built from that
 * package name.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

public final class HostPackageChecker implements ExternalDelegate {
    private final PackageManager packageManager;

    public HostPackageChecker(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Taken once from the context and reused for every check.
        PackageManager packageManager2 = context.getPackageManager();
        this.packageManager = packageManager2;
    }

    @Override
    public boolean isHostPackageInstalled(String hostPackage) {
        ActivityInfo activityInfo;
        Intrinsics.checkNotNullParameter(hostPackage, "hostPackage");
        // Flags 0 asks for the best matching activity.
        ResolveInfo resolveActivity = this.packageManager.resolveActivity(new Intent("android.intent.action.VIEW", HostUriBuilder.Companion.buildUri(hostPackage)), 0);
        // True only if an activity resolves and it belongs to hostPackage; a null result or a
        // handler from another package gives false.
        return (resolveActivity == null || (activityInfo = resolveActivity.activityInfo) == null) ? false : Intrinsics.areEqual(activityInfo.packageName, hostPackage);
    }
}

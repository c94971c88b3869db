/*
 * Looks up package data through the stored Context: labels, package and application info,
 * permission status, and whether a package belongs to a uid. Each call fetches the PackageManager
 * or AppOpsManager from the context at call time. NameNotFoundException from the system passes
 * straight to the caller.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class PackageHelper {
    protected final Context context;

    public PackageHelper(Context context) {
        this.context = context;
    }

    /**
     * Makes two PackageManager calls: it reads the application info with no flags, then the label
     * for that info.
     */
    public CharSequence getAppLabel(final String packageName) throws PackageManager.NameNotFoundException {
        ApplicationInfo info = this.context.getPackageManager().getApplicationInfo(packageName, 0);
        return context.getPackageManager().getApplicationLabel(info);
    }

    public PackageInfo getPackageInfo2(final String packageName, int flags) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getPackageInfo(packageName, flags);
    }

    /**
     * When DeviceSdkChecks.isFlagTwoEnabled() returns true, AppOpsManager.checkPackage decides: it
     * throws SecurityException if the package does not belong to the uid, and that becomes false.
     * Otherwise the method scans the packages that PackageManager lists for the uid.
     */
    @TargetApi(19)
    public final boolean isPackageOfUid(int uid, String packageName) {
        if (DeviceSdkChecks.isFlagTwoEnabled()) {
            try {
                AppOpsManager appOps = (AppOpsManager) this.context.getSystemService(Context.APP_OPS_SERVICE);
                // A missing AppOpsManager throws NullPointerException, which the SecurityException
                // handler does not catch.
                if (appOps == null) {
                    throw new NullPointerException("context.getSystemService(Context.APP_OPS_SERVICE) is null");
                }
                appOps.checkPackage(uid, packageName);
                return true;
            } catch (SecurityException ex) {
                return false;
            }
        } else {
            PackageManager pm = this.context.getPackageManager();
            String[] packageNames = pm.getPackagesForUid(uid);

            // A null packageName or a null package list gives false; for a uid that owns packages
            // a and b, only "a" or "b" matches.
            if (packageName != null && packageNames != null) {
                for (int i = 0; i < packageNames.length; i++) {
                    if (packageName.equals(packageNames[i])) {
                        return true;
                    }
                }
            }

            return false;
        }
    }

    public ApplicationInfo getApplicationInfo2(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    /**
     * Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for the named package.
     */
    public int checkPermission2(String permName, String pkgName) {
        return this.context.getPackageManager().checkPermission(permName, pkgName);
    }
}

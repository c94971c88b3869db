/*
 * Lazy initializer that looks up the app's version name through the PackageManager of the Context
 * held by AppInfo. A missing context throws, and a missing manager, package info or version name
 * ends in IllegalStateException. Every failure, checked ones included, propagates out of invoke
 * unchanged through sneakyThrow.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

final class VersionNameInit extends Lambda implements Function0 {
    public static final VersionNameInit INSTANCE = new VersionNameInit();

    VersionNameInit() {
        super(0);
    }

    @Override
    public final Object invoke() {
        try {
            Context context = AppInfo.getContext();
            String versionName = null;
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                context = null;
            }

            PackageManager packageManager = context.getPackageManager();
            // A null manager or package info leaves versionName null and falls through to the
            // IllegalStateException below.
            if (packageManager != null) {
                Context packageContext = AppInfo.getContext();
                if (packageContext == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    packageContext = null;
                }

                // getPackageInfo can throw the checked NameNotFoundException, which the catch
                // below rethrows unchanged.
                PackageInfo packageInfo = packageManager.getPackageInfo(packageContext.getPackageName(), 0);
                if (packageInfo != null) {
                    versionName = packageInfo.versionName;
                }
            }

            if (versionName == null) {
                throw new IllegalStateException("Please specify version name!");
            }
            return versionName;
        } catch (Throwable e) {
            // sneakyThrow never returns normally; writing throw lets the method end without a
            // return value.
            throw sneakyThrow(e);
        }
    }

    // Rethrows any throwable unchanged, including checked ones
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Lazy initializer that returns the package name of the Context stored in AppInfo.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;

final class PackageNameInit extends Lambda implements Function0 {
    public static final PackageNameInit INSTANCE = new PackageNameInit();

    PackageNameInit() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Context context = AppInfo.getContext();
        // The context must be set first; otherwise UninitializedPropertyAccessException is thrown.
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            context = null;
        }

        return context.getPackageName();
    }
}

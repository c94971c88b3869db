/*
 * Lazy initializer that reads the app identifier integer from the AppInfo metadata bundle,
 * returning -1 when the key is absent.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.os.Bundle;

final class AppIdentifierInit extends Lambda implements Function0 {
    public static final AppIdentifierInit INSTANCE = new AppIdentifierInit();

    AppIdentifierInit() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Bundle bundle5 = AppInfo.getMetadata();
        // Metadata must be set before the first use; otherwise this throws
        // UninitializedPropertyAccessException, so the null assignment after it never runs.
        if (bundle5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("metadata");
            bundle5 = null;
        }

        return bundle5.getInt("com.vk.bugtracker.android.appIdentifier", -1);
    }
}

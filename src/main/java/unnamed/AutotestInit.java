/*
 * Lazy initializer for the autotest flag; unlike the other metadata readers, it returns false
 * instead of throwing when no metadata bundle is set.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.os.Bundle;

final class AutotestInit extends Lambda implements Function0 {
    public static final AutotestInit INSTANCE = new AutotestInit();

    AutotestInit() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Bundle bundle = AppInfo.getMetadata();
        boolean enabled = false;
        if (bundle != null) {
            Bundle bundle2 = AppInfo.getMetadata();
            if (bundle2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("metadata");
                bundle2 = null;
            }

            // A bundle without the key also yields false.
            enabled = bundle2.getBoolean("com.vk.is.autotest", false);
        }

        return enabled;
    }
}

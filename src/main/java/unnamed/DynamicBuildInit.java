/*
 * Lazy initializer that reads the dynamic-build flag from AppInfo metadata, false when the key is
 * missing.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.os.Bundle;

final class DynamicBuildInit extends Lambda implements Function0 {
    public static final DynamicBuildInit INSTANCE = new DynamicBuildInit();

    DynamicBuildInit() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Bundle bundle4 = AppInfo.getMetadata();
        // Metadata must already be set; otherwise UninitializedPropertyAccessException is thrown
        // here.
        if (bundle4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("metadata");
            bundle4 = null;
        }

        return bundle4.getBoolean("com.vk.IS_DYNAMIC_BUILD", false);
    }
}

/*
 * Lazy initializer that reads the standalone-messenger flag from AppInfo metadata, false when the
 * key is absent.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.os.Bundle;

final class StandaloneMessengerInit extends Lambda implements Function0 {
    public static final StandaloneMessengerInit INSTANCE = new StandaloneMessengerInit();

    StandaloneMessengerInit() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Bundle bundle4 = AppInfo.getMetadata();
        // Metadata must be set beforehand; a null bundle throws
        // UninitializedPropertyAccessException, so the assignment after it never runs.
        if (bundle4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("metadata");
            bundle4 = null;
        }

        return bundle4.getBoolean("com.vk.STANDALONE_MESSENGER", false);
    }
}

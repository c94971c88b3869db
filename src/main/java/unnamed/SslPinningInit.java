/*
 * Lazy initializer for the SSL pinning flag from AppInfo metadata; unlike the other boolean flags,
 * it defaults to true when the key is missing.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.os.Bundle;

final class SslPinningInit extends Lambda implements Function0 {
    public static final SslPinningInit INSTANCE = new SslPinningInit();

    SslPinningInit() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Bundle bundle3 = AppInfo.getMetadata();
        // Throws UninitializedPropertyAccessException when metadata is not yet set.
        if (bundle3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("metadata");
            bundle3 = null;
        }

        return bundle3.getBoolean("com.vk.network.is_ssl_pinning", true);
    }
}

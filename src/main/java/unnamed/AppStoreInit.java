/*
 * Lazy initializer that maps the store-name string in the AppInfo metadata to a StoreType, falling
 * back to the default type.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.os.Bundle;

final class AppStoreInit extends Lambda implements Function0 {
    public static final AppStoreInit INSTANCE = new AppStoreInit();

    AppStoreInit() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Bundle bundle1 = AppInfo.getMetadata();
        if (bundle1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("metadata");
            bundle1 = null;
        }

        String value = bundle1.getString("com.vk.APP_STORE_NAME");
        // A missing key and a name that fromSerializeName does not recognize both leave storeType
        // null, so both get the default below.
        StoreType storeType = value != null ? StoreType.Companion.fromSerializeName(value) : null;
        if (storeType == null) {
            storeType = StoreType.Companion.getDefault();
        }

        return storeType;
    }
}

/*
 * Singleton device id provider backed by the HMS advertising identifier (OAID). It supplies its
 * source name, storage and cache keys, an availability check and the fetch to the DeviceIdProvider
 * base class.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.huawei.hms.ads.identifier.AdvertisingIdClient;

public final class HuaweiIdProvider extends DeviceIdProvider {
    public static final HuaweiIdProvider INSTANCE = new HuaweiIdProvider();
    /**
     * The preference key and the provider name share the same string.
     */
    private static final String prefKey = "huaweiDeviceId";
    private static final String cacheKey = "huaweiDeviceId";

    private HuaweiIdProvider() {
    }

    @Override
    public String getSourceName() {
        return "oaid";
    }

    @Override
    protected String providerName() {
        return cacheKey;
    }

    @Override
    protected boolean isAvailable(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Reports whether the HMS advertising id service can be used on this device.
        return AdvertisingIdClient.isAdvertisingIdAvailable(context);
    }

    @Override
    protected String getStorageKey() {
        return prefKey;
    }

    @Override
    protected String fetchId(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Returns the identifier from the info the HMS client provides.
        AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
        return info.getId();
    }
}

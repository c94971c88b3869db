/*
 * Singleton device-id source that reads the advertising id through Google Play services. It
 * reports the source name gaid and returns googleDeviceId from both providerName and
 * getStorageKey. Its other methods check that Play services is present and fetch the id, as
 * overrides of DeviceIdProvider hooks.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class GoogleAdvertisingIdProvider extends DeviceIdProvider {
    private static final String deviceIdKey = "googleDeviceId";
    private static final String storageKey = "googleDeviceId";
    public static final GoogleAdvertisingIdProvider INSTANCE = new GoogleAdvertisingIdProvider();

    private GoogleAdvertisingIdProvider() {
    }

    @Override
    public String getSourceName() {
        return "gaid";
    }

    @Override
    protected String providerName() {
       return storageKey;
    }

    @Override
    protected boolean isAvailable(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Zero is the success result of the availability check; any other result, such as services
        // missing or outdated, counts as unavailable.
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == 0;
    }

    @Override
    protected String getStorageKey() {
        return deviceIdKey;
    }

    @Override
    protected String fetchId(Context context) throws IOException, GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException {
        Intrinsics.checkNotNullParameter(context, "context");
        // getAdvertisingIdInfo makes a blocking service call, so this must not run on the main
        // thread. It throws when Play services is missing or needs repair, or when the call fails
        // with an IOException.
        AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
        Intrinsics.checkNotNullExpressionValue(info, "getAdvertisingIdInfo(context)");
        return info.getId();
    }
}

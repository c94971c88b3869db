/*
 * Caches per minimum APK version the error code an ApiAvailability strategy returns, so repeated
 * checks for the same client skip the strategy call. A client that does not need Google Play
 * services always gets 0. A cached 0 for a higher version counts as a 0 for any lower one.
 */
package unnamed;

import android.content.Context;
import android.util.SparseIntArray;

import com.google.android.gms.common.api.Api;

public final class ErrorCodeCache {
    private final SparseIntArray cache = new SparseIntArray();
    private ApiAvailability strategy;

    public ErrorCodeCache(ApiAvailability apiAvailability) {
        Checks2.checkNotNull(apiAvailability);
        strategy = apiAvailability;
    }

    public final int getCachedCode(Context context, int statusCode) {
        // -1 marks a missing entry; the context is not used.
        return cache.get(statusCode, -1);
    }

    public final int resolveErrorCode(Context context, Api.Client client) {
        int code;
        Checks2.checkNotNull(context);
        Checks2.checkNotNull(client);
        int compatibleCode = 0;
        if (!client.requiresGooglePlayServices()) {
            return 0;
        }
        int minApkVersion = client.getMinApkVersion();
        int cachedCode = getCachedCode(context, minApkVersion);
        if (cachedCode != -1) {
            return cachedCode;
        }
        // A higher cached version that resolved to 0 also satisfies this one.
        int index = 0;
        // Scans for a higher cached version whose code was 0. Caching 0 for version 200 lets a
        // query for 100 return 0 without asking the strategy.
        while (true) {
            if (index >= cache.size()) {
                compatibleCode = -1;
                break;
            }
            int key = cache.keyAt(index);
            if (key > minApkVersion && cache.get(key) == 0) {
                break;
            } else {
                index++;
            }
        }
        if (compatibleCode == -1) {
            code = strategy.getCompatibleErrorCode(context, minApkVersion);
        } else {
            code = compatibleCode;
        }
        // Both kinds of result are cached, so the next call for this version returns at once.
        cache.put(minApkVersion, code);
        return code;
    }

    public final void clearCache() {
        cache.clear();
    }
}

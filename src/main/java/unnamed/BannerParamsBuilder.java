/*
 * Builds the string parameter map for a banner request. It filters the device and app info from
 * TargetParams.collectInfo down to a fixed whitelist of keys. It then adds fixed format values,
 * the slot and user ids, and the last location when one is given. The class is a stateless
 * singleton; its only shared data is the whitelist, which is built once in the static initializer.
 */
package unnamed;
import kotlin.collections.SetsKt;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.location.Location;

import com.vk.dto.common.id.UserId;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class BannerParamsBuilder {
    private static final Set<String> ALLOWED_KEYS;
    public static final BannerParamsBuilder INSTANCE = new BannerParamsBuilder();

    private BannerParamsBuilder() {
    }

    static {
        // Kotlin's mutableSetOf returns an insertion-ordered set. Because the result is a
        // LinkedHashMap, the filtered parameters come out in this listed order. Keys missing from
        // the collected info are simply left out.
        Set<String> mutableSetOf = SetsKt.mutableSetOf("euname", "operator_id", "timezone", "appver", "advertising_tracking_enabled", "h", "w", "connection", "app_lang", "lang", "dpi", "sim_loc", "app", "sim_operator_id", "os", "density", "connection_type", "android_id", "appbuild", "osver", "manufacture", "operator_name", "device");
        ALLOWED_KEYS = mutableSetOf;
    }

    public final Map<String, String> buildParams(Context context, long slotId, UserId userId, Location lastLocation) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(userId, "userId");
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        Map<String, String> targetingParams = TargetParams.collectInfo(context);
        Intrinsics.checkNotNullExpressionValue(targetingParams, "collectInfo(context)");
        // None of the fixed keys added below appear in this whitelist, so a collected value can
        // never overwrite them.
        for (String value : BannerParamsBuilder.ALLOWED_KEYS){
            String targetingParam = (String)targetingParams.get(value);
            if (targetingParam != null) {
                linkedHashMap.put(value, targetingParam);
            }
        }
        linkedHashMap.put("formats", "banner");
        linkedHashMap.put("stream", "1");
        linkedHashMap.put("content_id", String.valueOf(slotId));
        linkedHashMap.put("vk_id", userId.toString());
        // Latitude and longitude are added only together and only when a location is given.
        // String.valueOf(double) yields text such as "55.75".
        if (lastLocation != null) {
            linkedHashMap.put("lat", String.valueOf(lastLocation.getLatitude()));
            linkedHashMap.put("lon", String.valueOf(lastLocation.getLongitude()));
        }
        return linkedHashMap;
    }
}

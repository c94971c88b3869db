/*
 * Builds the two stats API requests, stats.trackEvents and stats.trackVisitor, each paired with a
 * parser that reads the reply JSON through the shared Gson instance into a RootResponse and
 * returns its inner ServiceCode. Optional parameters are added only when non-null, so a null
 * argument leaves that parameter out of the request.
 */
package unnamed;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import kotlin.jvm.internal.Intrinsics;

public final class StatsTracker {
    /**
     * Unwraps the RootResponse built for ServiceCode and returns its response; parseVisitor below
     * does the same.
     */
    private static final ServiceCode parseEvents(JsonReader it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The parameterized type token keeps ServiceCode as RootResponse's type argument, so Gson
        // knows which type to build for the inner response.
        return (ServiceCode)((RootResponse)ApiHolder.INSTANCE.getGson().fromJson(it, TypeToken.getParameterized(RootResponse.class, ServiceCode.class).getType())).getResponse();
    }

    private static final ServiceCode parseVisitor(JsonReader it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return (ServiceCode)((RootResponse)ApiHolder.INSTANCE.getGson().fromJson(it, TypeToken.getParameterized(RootResponse.class, ServiceCode.class).getType())).getResponse();
    }

    public final ApiRequest<ServiceCode> trackEvents(String events, String deviceId) {
        // events must be non-null; a null value throws before any request is built.
        Intrinsics.checkNotNullParameter(events, "events");
        ApiRequestBuilder request = new ApiRequestBuilder<>("stats.trackEvents", context -> parseEvents(context));
        ApiRequestBuilder.addStringParam$default(request, "events", events, 0, 0, 12, null);
        if (deviceId != null) {
            ApiRequestBuilder.addStringParam$default(request, "device_id", deviceId, 0, 0, 12, null);
        }
        return request;
    }

    public final ApiRequest<ServiceCode> trackVisitor(Integer appId) {
        ApiRequestBuilder request = new ApiRequestBuilder<>("stats.trackVisitor", context -> parseVisitor(context));
        // A null appId sends the request with no app_id parameter at all.
        if (appId != null) {
            ApiRequestBuilder.addIntParam$default(request, "app_id", appId.intValue(), 0, 0, 8, null);
        }
        return request;
    }
}

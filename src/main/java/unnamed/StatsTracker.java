package unnamed;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.google.gson.stream.JsonReader;

import kotlin.jvm.internal.Intrinsics;

public final class StatsTracker {
    /**
     * Unwraps the ResultWrapper built for ServiceCode and returns its response; parseVisitor below
     * does the same.
     */
    private static final ServiceCode parseEvents(JsonReader it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return (ServiceCode)((ResultWrapper)Converters.instance.getApi().call(
                it,
                GenericTypes.parametricType(ResultWrapper.class, ServiceCode.class).build()
        )).getResponse();
    }

    private static final ServiceCode parseVisitor(JsonReader it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return (ServiceCode)((ResultWrapper)Converters.instance.getApi().call(
                it,
                GenericTypes.parametricType(ResultWrapper.class, ServiceCode.class).build()
        )).getResponse();
    }

    /**
     * Only events is required; device_id is sent only when deviceId is non-null.
     */
    public final ApiCall<ServiceCode> trackEvents(String events, String deviceId) {
        Intrinsics.checkNotNullParameter(events, "events");
        VkApiRequest request = new VkApiRequest<>("stats.trackEvents", context -> parseEvents(context));
        VkApiRequest.addParam(request, "events", events, 0, 0, 12, null);
        if (deviceId != null) {
            VkApiRequest.addParam(request, "device_id", deviceId, 0, 0, 12, null);
        }
        return request;
    }

    public final ApiCall<ServiceCode> trackVisitor(Integer appId) {
        VkApiRequest request = new VkApiRequest<>("stats.trackVisitor", context -> parseVisitor(context));
        // When appId is null, app_id is left out of the request.
        if (appId != null) {
            VkApiRequest.addIntParam(request, "app_id", appId.intValue(), 0, 0, 8, null);
        }
        return request;
    }
}

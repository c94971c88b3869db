/*
 * Builds requests for survey.getSurveyData and survey.storeSurveyDecline. Each request is paired
 * with a decoder that reads a RootResponse envelope through ApiHolder's Gson and returns the inner
 * response object.
 */
package unnamed;
import com.google.gson.stream.JsonReader;
import com.google.gson.reflect.TypeToken;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Type;

public final class SurveyApi {
    private static final HttpResponse decodeSurveyData(JsonReader it) {
        Intrinsics.checkNotNullParameter(it, "it");

        // getParameterized builds the full RootResponse<HttpResponse> type so Gson knows the
        // generic argument, which a plain class literal would lose to erasure.
        Type type = TypeToken.getParameterized(RootResponse.class, HttpResponse.class).getType();
        RootResponse<HttpResponse> rootResponse = (RootResponse) ApiHolder.INSTANCE.getGson().fromJson(it, type);
        return rootResponse.getResponse();
    }

    private static final ServiceCode decodeDeclineResult(JsonReader it) {
        Intrinsics.checkNotNullParameter(it, "it");

        Type type = TypeToken.getParameterized(RootResponse.class, ServiceCode.class).getType();
        RootResponse<ServiceCode> rootResponse = (RootResponse) ApiHolder.INSTANCE.getGson().fromJson(it, type);
        return rootResponse.getResponse();
    }

    public final ApiRequest<HttpResponse> getSurveyData(int i, String str, Boolean bool) {
        ApiRequestBuilder<HttpResponse> responseBuilder = new ApiRequestBuilder<>("survey.getSurveyData", rm -> decodeSurveyData(rm));
        // app_id is always added. The optional arguments below are added only when non-null.
        ApiRequestBuilder.addIntParam$default(responseBuilder, "app_id", i, 1, 0, 8, null);
        if (str != null) {
            // A null request_id or preload leaves that parameter out entirely rather than sending
            // an empty value.
            ApiRequestBuilder.addStringParam$default(responseBuilder, "request_id", str, 0, 255, 4, null);
        }
        if (bool != null) {
            responseBuilder.addParam("preload", bool);
        }
        return responseBuilder;
    }

    public final ApiRequest<ServiceCode> storeSurveyDecline(int i) {
        ApiRequestBuilder<ServiceCode> responseBuilder;
        // Same envelope decoding as getSurveyData, but the payload type is ServiceCode.
        responseBuilder = new ApiRequestBuilder<>("survey.storeSurveyDecline", rm -> decodeDeclineResult(rm));
        ApiRequestBuilder.addIntParam$default(responseBuilder, "app_id", i, 1, 0, 8, null);
        return responseBuilder;
    }
}

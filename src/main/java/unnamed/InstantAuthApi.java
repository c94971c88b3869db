/*
 * Builds request objects for a notify-based instant-auth restore flow: one sends a code with an
 * optional confirmation status, the other asks for the info tied to a code. Each builder gets a
 * method name, its parameters and a parser. The parser later reads the JSON reply with the shared
 * Gson instance from ApiHolder and unwraps the payload from the RootResponse envelope.
 */
package unnamed;
import com.google.gson.stream.JsonReader;
import com.google.gson.reflect.TypeToken;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Type;

public final class InstantAuthApi {

    public final ApiRequest<Integer> confirmInstantAuthByNotify(
            int code,
            ConfirmationStatus isConfirmed) {

        final ApiRequestBuilder<Integer> request = new ApiRequestBuilder<>(
                "restore.confirmInstantAuthByNotify",
                InstantAuthApi::parseIntResult);

        ApiRequestBuilder.addIntParam$default(request, "code", code, 1, 0, 8, null);
        // When isConfirmed is null the is_confirmed parameter is left out of the request entirely.
        if (isConfirmed != null) {
            ApiRequestBuilder.addIntParam$default(request, "is_confirmed", isConfirmed.getValue(), 0, 0, 12, null);
        }

        return request;
    }

    public final ApiRequest<RestoreInstantAuthByNotifyInfoResponse> getInstantAuthByNotifyInfo(int code) {

        final ApiRequestBuilder<RestoreInstantAuthByNotifyInfoResponse> request = new ApiRequestBuilder<>(
                "restore.getInstantAuthByNotifyInfo",
                InstantAuthApi::parseInfoResult);

        ApiRequestBuilder.addIntParam$default(request, "code", code, 1, 0, 8, null);

        return request;
    }

    // region Parsers

    private static int parseIntResult(JsonReader it) {
        Intrinsics.checkNotNullParameter(it, "it");

        // getParameterized builds the full RootResponse<Integer> type; a plain class literal loses
        // the type argument to erasure, and Gson could not convert the payload to Integer.
        final Type type = TypeToken.getParameterized(
                RootResponse.class,
                Integer.class).getType();

        final RootResponse<Integer> response = ApiHolder.INSTANCE.getGson()
                .fromJson(it, type);

        // Unboxing to int throws NullPointerException if the reply had no response field.
        return response.getResponse();
    }

    private static RestoreInstantAuthByNotifyInfoResponse parseInfoResult(JsonReader it) {
        Intrinsics.checkNotNullParameter(it, "it");

        // Same envelope pattern with the info response as the type argument; the result is null if
        // the reply lacks that field.
        final Type type = TypeToken.getParameterized(
                RootResponse.class,
                RestoreInstantAuthByNotifyInfoResponse.class).getType();

        final RootResponse<RestoreInstantAuthByNotifyInfoResponse> response = ApiHolder.INSTANCE.getGson()
                .fromJson(it, type);

        return response.getResponse();
    }

    // endregion
}

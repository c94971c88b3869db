package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Type;

public final class InstantAuthApi {

    public final ApiRequest<Integer> confirmInstantAuthByNotify(
            int code,
            ConfirmationStatus isConfirmed) {

        final ApiRequestBuilder<Integer> request = new ApiRequestBuilder<>(
                "restore.confirmInstantAuthByNotify",
                InstantAuthApi::parseIntResult);

        ApiRequestBuilder.addIntParameter(request, "code", code, 1, 0, 8, null);
        // When isConfirmed is null, the is_confirmed parameter is left out of the request.
        if (isConfirmed != null) {
            ApiRequestBuilder.addIntParameter(request, "is_confirmed", isConfirmed.getValue(), 0, 0, 12, null);
        }

        return request;
    }

    public final ApiRequest<RestoreInstantAuthByNotifyInfoResponse> getInstantAuthByNotifyInfo(int code) {

        final ApiRequestBuilder<RestoreInstantAuthByNotifyInfoResponse> request = new ApiRequestBuilder<>(
                "restore.getInstantAuthByNotifyInfo",
                InstantAuthApi::parseInfoResult);

        ApiRequestBuilder.addIntParameter(request, "code", code, 1, 0, 8, null);

        return request;
    }

    // region Parsers

    private static int parseIntResult(ApiResponse2 it) {
        Intrinsics.checkNotNullParameter(it, "it");

        // Type arguments are erased at runtime, so the wrapped result type is passed to the parser
        // as an explicit parameterized type.
        final Type type = TypeFactory.getParameterized(
                RootResponse.class,
                Integer.class).getType();

        final RootResponse<Integer> response = ApiHolder.INSTANCE
                .getJsonParser()
                .fromJson(it, type);

        // Unboxing to int throws NullPointerException if the response field is null.
        return response.getResponse();
    }

    private static RestoreInstantAuthByNotifyInfoResponse parseInfoResult(ApiResponse2 it) {
        Intrinsics.checkNotNullParameter(it, "it");

        final Type type = TypeFactory.getParameterized(
                RootResponse.class,
                RestoreInstantAuthByNotifyInfoResponse.class).getType();

        final RootResponse<RestoreInstantAuthByNotifyInfoResponse> response = ApiHolder.INSTANCE
                .getJsonParser()
                .fromJson(it, type);

        return response.getResponse();
    }

    // endregion
}

/*
 * Builds the two API requests behind email-address creation, email.canCreate and email.create,
 * each carrying a username and a parser for the JSON reply. Both parsers use the shared Gson from
 * ApiHolder to read a RootResponse that wraps a GeneratedResult, and they return the inner
 * response, so every reply must carry that envelope. The requests are returned unsent, as builders
 * typed as ApiRequest.
 */
package unnamed;
import com.google.gson.stream.JsonReader;
import com.google.gson.reflect.TypeToken;

import kotlin.jvm.internal.Intrinsics;

public final class EmailRepository {

    private static final GeneratedResult canCreateEmailResult(final JsonReader it) {
        Intrinsics.checkNotNullParameter(it, "it");
        final ApiHolder instance = ApiHolder.INSTANCE;
        // The parameterized type token keeps the GeneratedResult type argument, which a plain
        // RootResponse.class would lose to erasure.
        return (GeneratedResult) ((RootResponse)ApiHolder.INSTANCE.getGson().fromJson(it, TypeToken.getParameterized(RootResponse.class, GeneratedResult.class).getType())).getResponse();
    }

    private static final GeneratedResult createEmailResult(final JsonReader it) {
        Intrinsics.checkNotNullParameter(it, "it");
        final ApiHolder instance = ApiHolder.INSTANCE;
        return (GeneratedResult) ((RootResponse)ApiHolder.INSTANCE.getGson().fromJson(it, TypeToken.getParameterized(RootResponse.class, GeneratedResult.class).getType())).getResponse();
    }

    public final ApiRequest<GeneratedResult> canCreate(final String username) {
        Intrinsics.checkNotNullParameter(username, "username");
        final ApiRequestBuilder<GeneratedResult> apiRequestBuilder = new ApiRequestBuilder<>("email.canCreate", it -> canCreateEmailResult(it));
        apiRequestBuilder.addStringParam("username", username, 2, 31);
        return apiRequestBuilder;
    }

    public final ApiRequest<GeneratedResult> create(final String username, final Boolean b) {
        Intrinsics.checkNotNullParameter(username, "username");
        final ApiRequestBuilder<GeneratedResult> apiRequestBuilder = new ApiRequestBuilder<>("email.create", it -> createEmailResult(it));
        // Same username bounds, 2 and 31, as canCreate, so both requests pass identical limits for
        // the same name.
        apiRequestBuilder.addStringParam("username", username, 2, 31);
        // When b is null the ads_acceptance parameter is left out entirely instead of being sent
        // as false.
        if (b != null) {
            apiRequestBuilder.addParam("ads_acceptance", b);
        }
        return apiRequestBuilder;
    }
}

/*
 * Builds the request for the "auth.checkAccess" method. Each optional argument that is set becomes
 * a named parameter, and the reply is parsed with Gson into an AuthCheckAccessResponse. The static
 * `$default` entry clears the arguments picked by a bitmask and then calls `checkAccess`.
 */
package unnamed;
import com.google.gson.stream.JsonReader;
import com.google.gson.reflect.TypeToken;

import kotlin.jvm.internal.Intrinsics;

public final class AuthCheckAccessRequest {

    /**
     * Each set bit in mask nulls one argument: 1 clientId, 2 token, 4 password, 8 code. For
     * example, mask 6 clears token and password and keeps clientId and code as passed.
     */
    public static ApiRequest checkAccess$default(AuthCheckAccessRequest authCheckAccessRequest, Integer clientId, String token, String password, String code, int mask, Object marker) {
        if ((mask & 1) != 0) {
            clientId = null;
        }
        if ((mask & 2) != 0) {
            token = null;
        }
        if ((mask & 4) != 0) {
            password = null;
        }
        if ((mask & 8) != 0) {
            code = null;
        }
        return authCheckAccessRequest.checkAccess(clientId, token, password, code);
    }

    /**
     * A null argument is left out of the request entirely rather than sent empty, so with all four
     * null the request carries only the method name.
     */
    public final ApiRequest<AuthCheckAccessResponse> checkAccess(Integer clientId, String token, String password, String code) {
        // The lambda is the parser applied to the reply, turning the JSON stream into the typed
        // response.
        ApiRequestBuilder request = new ApiRequestBuilder<>("auth.checkAccess", json -> AuthCheckAccessRequest.parseCheckAccessResponse(json));
        if (clientId != null) {
            ApiRequestBuilder.addIntParam$default(request, "client_id", clientId.intValue(), 0, 0, 12, null);
        }
        if (token != null) {
            ApiRequestBuilder.addStringParam$default(request, "token", token, 0, 0, 12, null);
        }
        if (password != null) {
            ApiRequestBuilder.addStringParam$default(request, "password", password, 0, 0, 12, null);
        }
        if (code != null) {
            ApiRequestBuilder.addStringParam$default(request, "code", code, 0, 0, 12, null);
        }
        return request;
    }

    private static final AuthCheckAccessResponse parseCheckAccessResponse(JsonReader it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // getParameterized builds the generic type RootResponse<AuthCheckAccessResponse>, so Gson
        // deserializes the wrapped response field into the right class; getResponse then only
        // needs a cast.
        RootResponse rootResponse = (RootResponse) ApiHolder.INSTANCE.getGson().fromJson(it, TypeToken.getParameterized(RootResponse.class, AuthCheckAccessResponse.class).getType());
        return (AuthCheckAccessResponse) rootResponse.getResponse();
    }
}

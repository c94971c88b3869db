/*
 * Describes the apps.getSecretHash method with an app_id parameter and an optional request_id. The
 * JSON response is parsed into an AppsSecretHash.
 */
package unnamed;

import com.vk.superapp.api.dto.app.AppsSecretHash;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class GetSecretHashRequest extends ApiRequest4<AppsSecretHash> {
    public GetSecretHashRequest(long appId, String requestId) {
        super("apps.getSecretHash");
        addParam("app_id", appId);
        // When requestId is null, the request_id parameter is left out entirely rather than sent
        // empty.
        if (requestId != null) {
            addParam("request_id", requestId);
        }
    }

    @Override
    public AppsSecretHash parse(JSONObject responseJson) throws JSONException {
        Intrinsics.checkNotNullParameter(responseJson, "responseJson");
        return AppsSecretHash.Companion.fromJson(responseJson);
    }
}

/*
 * Builds an auth.validatePhoneCheck request with is_auth, an optional app_id and each pair from
 * yf4().d(). parseResponse then turns the response object into a vd6 through vd6.r.s.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class ValidatePhoneCheckRequest extends ApiRequest4<vd6> {
    public ValidatePhoneCheckRequest(boolean isAuth, Long appId) {
        super("auth.validatePhoneCheck");
        x("is_auth", isAuth);
        // app_id is left out entirely when appId is null.
        if (appId != null) {
            if__3("app_id", appId.longValue());
        }
        for (lr3<String, String> pair : new yf4().d()) {
            do__2(pair.s(), pair.new__3());
        }
        t();
        j(true);
    }

    @Override
    public vd6 parseResponse(JSONObject jsonObject) throws JSONException {
        Intrinsics.checkNotNullParameter(jsonObject, "responseJson");
        // Throws JSONException when the response key is missing or does not hold an object.
        JSONObject response = jsonObject.getJSONObject("response");
        Intrinsics.checkNotNullExpressionValue(response, "responseJson.getJSONObject(\"response\")");
        return vd6.r.s(response);
    }
}

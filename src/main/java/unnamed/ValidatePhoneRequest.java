/*
 * Builds an auth.validatePhoneConfirm request from the phone, sid, optional code and validation
 * values, and turns the reply's response object into a VkAuthConfirmResponse built with the same
 * sid.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class ValidatePhoneRequest extends ConfiguredTestBase<VkAuthConfirmResponse> {
    private String sid;

    public ValidatePhoneRequest(String phone, String sid, String code, String validateSession, String validateToken, boolean flag, boolean canSkipPassword) {
        super("auth.validatePhoneConfirm");
        Intrinsics.checkNotNullParameter(sid, "sid");
        this.sid = sid;
        putParam("phone", phone);
        putParam("sid", sid);
        // code, validate_session and validate_token are sent only when non-null, while phone is
        // passed to putParam without a check.
        if (code != null) {
            putParam("code", code);
        }
        if (validateSession != null) {
            putParam("validate_session", validateSession);
        }
        if (validateToken != null) {
            putParam("validate_token", validateToken);
        }
        putBooleanParam("can_skip_password", canSkipPassword);
        setFlag(flag);
    }

    @Override
    public VkAuthConfirmResponse parseResponse(JSONObject responseJson) throws JSONException {
        Intrinsics.checkNotNullParameter(responseJson, "responseJson");
        // getJSONObject throws JSONException when response is missing or not an object; the sid
        // kept from construction is passed to fromJson.
        JSONObject jsonObject = responseJson.getJSONObject("response");
        VkAuthConfirmResponse.Companion companion = VkAuthConfirmResponse.Companion;
        Intrinsics.checkNotNullExpressionValue(jsonObject, "responseJson");

        return companion.fromJson(jsonObject, sid);
    }
}

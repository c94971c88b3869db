/*
 * Builds an auth.validateAccount call with login and force_password parameters, and turns the
 * reply into a ValidateAccountResponse.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class ValidateAccountRequest extends ConfiguredTestBase<ValidateAccountResponse> {
    public ValidateAccountRequest(String login, boolean forcePassword) {
        super("auth.validateAccount");
        Intrinsics.checkNotNullParameter(login, "login");
        // The null check comes after super because Java requires the super call to come first.
        put("login", login);
        putBoolean("force_password", forcePassword);
    }

    @Override
    public ValidateAccountResponse parseResponse(JSONObject responseJson) throws JSONException {
        Intrinsics.checkNotNullParameter(responseJson, "responseJson");
        ValidateAccountResponse.Parser parser = ValidateAccountResponse.PARSER;
        JSONObject jSONObject = responseJson.getJSONObject("response");
        Intrinsics.checkNotNullExpressionValue(jSONObject, "responseJson.getJSONObject(\"response\")");
        return parser.parse(jSONObject);
    }
}

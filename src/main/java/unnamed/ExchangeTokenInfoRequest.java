/*
 * Request whose method name is the string given to the superclass; it carries the exchange token
 * and target app id as parameters and turns the JSON reply into an AuthResponse.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class ExchangeTokenInfoRequest extends ConfiguredTestBase<AuthResponse> {
    public ExchangeTokenInfoRequest(String exchangeToken, int targetAppId) {
        super("auth.getExchangeTokenInfo");

        Intrinsics.checkNotNullParameter(exchangeToken, "exchangeToken"); 
        addStringParam("exchange_token", exchangeToken);
        addIntParam("target_app_id", targetAppId);
        applyDefaults();
        setFlag(true);
    }

    @Override
    public AuthResponse parseResponse(JSONObject responseJson) throws JSONException {
        Intrinsics.checkNotNullParameter(responseJson, "responseJson"); 
        // org.json's getJSONObject throws JSONException when "response" is missing or is not an
        // object, so a reply without that wrapper fails here instead of returning null.
        JSONObject jsonObject = responseJson.getJSONObject("response");
        AuthResponse.Companion companion = AuthResponse.Companion;
        Intrinsics.checkNotNullExpressionValue(jsonObject, "json");
        return companion.parse(jsonObject);
    }



}

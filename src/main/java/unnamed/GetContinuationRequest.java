/*
 * Describes a call to the API method auth.getContinuationForService carrying an app id, a silent
 * token, its uuid and a phone validation sid, and turns the reply into a SuperappTokenResponse.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class GetContinuationRequest extends ApiRequest4<SuperappTokenResponse> {
	public GetContinuationRequest(int app_id, String silent_token, String silent_token_uuid, String phone_validation_sid) {
		super("auth.getContinuationForService");
		this.putParam("app_id", app_id);
		this.putParam("silent_token", silent_token);
		this.putParam("silent_token_uuid", silent_token_uuid);
		this.putParam("phone_validation_sid", phone_validation_sid);
		// Runs only after all four parameters have been put.
		this.finalizeParams();
    }

	@Override
	public SuperappTokenResponse parse(JSONObject responseJson) throws JSONException {
		Intrinsics.checkNotNullParameter(responseJson, "responseJson");
		SuperappTokenResponse.Parser parser = SuperappTokenResponse.parser;
		// getJSONObject throws JSONException when the reply has no "response" key or its value is
		// not an object, so a missing payload fails instead of being parsed.
		JSONObject jSONObject = responseJson.getJSONObject("response");

		Intrinsics.checkNotNullExpressionValue(jSONObject, "responseJson.getJSONObject(\"response\")");
		return parser.fromJson(jSONObject);
    }
}

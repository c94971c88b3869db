/*
 * Builds an apps.needToShowAction request with app_id and an optional url. It parses the reply's
 * "response" object with NeedActionResult.parser.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class NeedToShowActionRequest extends ApiRequest4<NeedActionResult> {
	public NeedToShowActionRequest(long appId, String str) {
		super("apps.needToShowAction");
		addParam("app_id", appId);
		// url is added only when non-null, so a null argument leaves the parameter out.
		if (str != null) {
			addParam("url", str);
		}
	}

	@Override
	public NeedActionResult parse(JSONObject responseJson) throws JSONException {
		Intrinsics.checkNotNullParameter(responseJson, "responseJson");
		JSONObject jsonObject = responseJson.getJSONObject("response");
		NeedActionResult.Parser parser = NeedActionResult.parser;
		Intrinsics.checkNotNullExpressionValue(jsonObject, "response");
		return parser.parse(jsonObject);
	}
}

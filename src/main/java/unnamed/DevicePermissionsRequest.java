/*
 * Builds an apps.getDevicePermissions request carrying the app_id parameter. It turns the reply
 * into DevicePermissions by handing the reply's "response" object to DevicePermissions.parser.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class DevicePermissionsRequest extends ApiRequest4<DevicePermissions> {
	public DevicePermissionsRequest(long appId) {
		super("apps.getDevicePermissions");
		addParam("app_id", appId);
	}

	@Override
	public DevicePermissions parse(JSONObject responseJson) throws JSONException {
		Intrinsics.checkNotNullParameter(responseJson, "responseJson");
		DevicePermissions.Parser parser = DevicePermissions.parser;
		// Throws JSONException when "response" is missing or is not an object, so a malformed
		// reply fails here instead of yielding null.
		JSONObject jsonObject = responseJson.getJSONObject("response");
		Intrinsics.checkNotNullExpressionValue(jsonObject, "responseJson.getJSONObject(\"response\")");
		return parser.parse(jsonObject);
	}
}

/*
 * Builds the auth.validateLogin request from login, sid and source, and parses the JSON "response"
 * object into a LoginResponse.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class ValidateLoginRequest extends ConfiguredTestBase<LoginResponse> {

  public ValidateLoginRequest(String login, String sid, String source) {
    super("auth.validateLogin");
    Intrinsics.checkNotNullParameter(login, "login");
    Intrinsics.checkNotNullParameter(source, "source");
    addParameter("login", login);
    // sid is not null-checked, unlike login and source, so it may be added as null.
    addParameter("sid", sid);
    addParameter("source", source);
  }

  @Override
  public LoginResponse parseResponse(JSONObject responseJson) throws JSONException {
    Intrinsics.checkNotNullParameter(responseJson, "responseJson");
    LoginResponse.Companion parser = LoginResponse.PARSER;
    // getJSONObject throws JSONException when "response" is missing or is not an object.
    JSONObject jsonObject = responseJson.getJSONObject("response");
    Intrinsics.checkNotNullExpressionValue(jsonObject, "responseJson.getJSONObject(\"response\")");
    LoginResponse parsedResponse = parser.parse(jsonObject);
    return parsedResponse;
  }
}

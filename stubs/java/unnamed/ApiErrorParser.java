package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in of the VK SDK's API error parser, which the tree lacks: finds an answer's "error" object and maps it to ApiException4. */
public final class ApiErrorParser {
    public static final ApiErrorParser INSTANCE = new ApiErrorParser();

    private ApiErrorParser() {
    }

    public boolean hasError(JSONObject answer) {
        return answer.has("error");
    }

    public boolean hasErrorCode(JSONObject answer, int[] codes) throws JSONException {
        if (!hasError(answer)) {
            return false;
        }
        int code = answer.getJSONObject("error").optInt("error_code");
        for (int c : codes) {
            if (c == code) {
                return true;
            }
        }
        return false;
    }

    /** The answer's error, or null when it has none or one of the codes that are not fatal. */
    public ApiError parseResult(JSONObject answer, String method, int[] nonFatalCodes) throws JSONException {
        if (!hasError(answer) || hasErrorCode(answer, nonFatalCodes)) {
            return null;
        }
        return parseError(answer.getJSONObject("error"), null, method);
    }

    /** error is the answer's "error" object; a call without a method name is named by errorKey. */
    public ApiError parseError(JSONObject error, String errorKey, String method) {
        String message = error.optString("error_msg");
        return new ApiException4(error.optInt("error_code"), method != null ? method : errorKey, message,
                null, message, error);
    }
}

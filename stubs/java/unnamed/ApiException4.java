package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in of the VK SDK's API error answer, which the tree lacks: {"error": {"error_code": .., "error_msg": ..}}
 * of a method; ApiErrorParser builds it. Codes 5 (the access token failed) and 3610 (the session's account is
 * gone) count as the token failures that the chain may retry with a newer token; TokenRetryChain fetches a new
 * token on codes 5, 1114 and 1116.
 */
public class ApiException4 extends ApiError {
    private final int code;
    private final String method;
    private final String errorMessage;
    private final String accessToken;
    private final String data;
    private final JSONObject extra;

    public ApiException4(int code, String method, String message, String accessToken, String data, JSONObject extra) {
        super(method + ": " + code + " " + message);
        this.code = code;
        this.method = method;
        this.errorMessage = message;
        this.accessToken = accessToken;
        this.data = data;
        this.extra = extra;
    }

    public int getCode() {
        return code;
    }

    public String getMethod() {
        return method;
    }

    /** The access token that the failed call went with, or null. */
    public String getAccessToken() {
        return accessToken;
    }

    /** This error, of a call that went with the given access token. */
    public ApiException4 withAccessToken(String token) {
        return new ApiException4(code, method, errorMessage, token, data, extra);
    }

    /** The error message, for the auth-state callback. */
    public String getData() {
        return data;
    }

    /** The whole error object. */
    public JSONObject getExtra() {
        return extra;
    }

    public boolean isRetryable() {
        return code == 5 || code == 3610;
    }

    /** The session's access token failed (code 5). */
    public boolean isAccessTokenError() {
        return code == 5;
    }

    /** The anonymous token expired or is not valid (codes 1114, 1116). */
    public boolean isTokenError() {
        return code == 1114 || code == 1116;
    }

    /** The failed call's parameters, as the error's "request_params" lists them. */
    public Map<String, String> getParams() {
        Map<String, String> params = new LinkedHashMap<>();
        JSONArray list = extra != null ? extra.optJSONArray("request_params") : null;
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject param = list.optJSONObject(i);
            if (param != null) {
                params.put(param.optString("key"), param.optString("value"));
            }
        }
        return params;
    }
}

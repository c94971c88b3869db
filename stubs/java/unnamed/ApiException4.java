package unnamed;

import org.json.JSONObject;

/**
 * Stand-in of the VK SDK's API error answer, which the tree lacks: {"error": {"error_code": .., "error_msg": ..}}
 * of a method; ApiErrorParser builds it. Codes 5 (the access token failed) and 3610 (the session's account is
 * gone) count as the token failures that the chain may retry with a newer token.
 */
public class ApiException4 extends ApiError {
    private final int code;
    private final String method;
    private final String accessToken;
    private final String data;
    private final JSONObject extra;

    public ApiException4(int code, String method, String message, String accessToken, String data, JSONObject extra) {
        super(method + ": " + code + " " + message);
        this.code = code;
        this.method = method;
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
}

package unnamed;

import java.util.Map;

/**
 * Stand-in of the VK SDK's API method call, which the tree lacks (ApiClient3 also names it ApiCall): the method
 * name, its version and parameters, and whether it goes with the session's access token. RequestBuilder.Builder
 * builds it.
 */
public final class AuthCall {
    private final String name;
    private final String version;
    private final Map<String, String> fields;
    private final boolean skipAuth;

    AuthCall(String name, String version, Map<String, String> fields, boolean skipAuth) {
        this.name = name;
        this.version = version;
        this.fields = fields;
        this.skipAuth = skipAuth;
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    public String getPath() {
        return "method/" + name;
    }

    public Map<String, String> getFields() {
        return fields;
    }

    /** Whether the call goes with the session's access token. */
    public boolean isEnabled() {
        return !skipAuth;
    }

    public long getTimeout() {
        return 0L;
    }

    /** A call is tried again up to this many times: after a network failure, or after a new token. */
    public int getMaxRetries() {
        return 3;
    }

    public boolean isNoRetry() {
        return false;
    }

    /** Whether the call goes with a token (the session's, or the anonymous one), so a token failure is retried with a new one. */
    public boolean isTokenRequired() {
        return !skipAuth;
    }

    public boolean isTokenRetrySkipped() {
        return false;
    }

    public int getRetryCount() {
        return getMaxRetries();
    }
}

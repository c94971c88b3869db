/*
 * Exception that carries the access token that was rejected and the token info response, which may
 * be null; the token itself must be non-null at construction.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class AccessTokenException extends Exception {
    private final String accessToken;
    private final TokenInfo response;

    public AccessTokenException(String accessToken, TokenInfo response) {
        Intrinsics.checkNotNullParameter(accessToken, "accessToken");
        this.accessToken = accessToken;
        this.response = response;
    }

    public final TokenInfo getResponse() {
        return this.response;
    }

    public final String getAccessToken() {
        return this.accessToken;
    }
}

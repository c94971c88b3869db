package ru.pelraro.auth.sdk;

/** Stand-in of the Mail.ru sign-in SDK's successful answer (an outside sign-in service, not rebuilt). */
public final class AuthResult {
    private final String accessToken;

    public AuthResult(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }
}

/*
 * An access and refresh token pair plus two long timing values. The tokens start null and both
 * longs start at 0. Nothing in this class checks or combines them, so any expiry test is left to
 * callers.
 */
package ru.pelraro.moosic.model.types.profile;

public final class Credentials {
    private String accessToken;
    private String refreshToken;
    private long tokenCreateTime;
    private long tokenExpiresIn;

    public final String getAccessToken() {
        return this.accessToken;
    }

    public final String getRefreshToken() {
        return this.refreshToken;
    }

    public final long getTokenCreateTime() {
        return this.tokenCreateTime;
    }

    public final long getTokenExpiresIn() {
        return this.tokenExpiresIn;
    }

    public final void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public final void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public final void setTokenCreateTime(long tokenCreateTime) {
        this.tokenCreateTime = tokenCreateTime;
    }

    public final void setTokenExpiresIn(long tokenExpiresIn) {
        this.tokenExpiresIn = tokenExpiresIn;
    }
}

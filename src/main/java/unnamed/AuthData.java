/*
 * Holds one set of authorization data: an access token, the user it belongs to, a secret, a
 * lifetime in seconds and a creation time in milliseconds. Its fields are final and set once, and
 * it compares by value, so instances with equal fields are equal and hash alike.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.vk.dto.common.id.UserId;

public final class AuthData {
    private final String accessToken;
    private final UserId userId;
    private final String secret;
	private final int expiresInSec;
	private final long createdMs;

	/**
	 * Convenience form that turns a numeric user id into a UserId through UserIds.fromLong before
	 * delegating.
	 */
	public AuthData(String accessToken, long userId, String secret, int expiresInSec, long createdMs) {
		this(accessToken, UserIds.fromLong(userId), secret, expiresInSec, createdMs);
	}

	public AuthData(String accessToken, UserId userId, String secret, int expiresInSec, long createdMs) {
		// userId is the only field rejected when null; accessToken and secret may be null and are
		// handled as such in equals, hashCode and toString.
		Intrinsics.checkNotNullParameter(userId, "userId");
        this.accessToken = accessToken;
		this.userId = userId;
        this.secret = secret;
        this.expiresInSec = expiresInSec;
        this.createdMs = createdMs;
    }

    public final int getExpiresInSec() {
        return this.expiresInSec;
    }

    public final String getSecret() {
        return this.secret;
    }

    @Override
    public boolean equals(Object other) {
		if (this == other) return true;

		if (!(other instanceof AuthData)) return false;

        AuthData other2 = (AuthData) other;
        // Intrinsics.areEqual compares null-safely, so two null tokens count as equal.
        if (!Intrinsics.areEqual(this.accessToken, other2.accessToken)) return false;
        if (!Intrinsics.areEqual(this.userId, other2.userId)) return false;
        if (!Intrinsics.areEqual(this.secret, other2.secret)) return false;
        if (this.expiresInSec != other2.expiresInSec) return false;
        return this.createdMs == other2.createdMs;
    }

    @Override
    public int hashCode() {
        // A null string contributes 0, and each later field is folded in as hash * 31 + fieldHash
        // in the same order equals checks them. userId needs no null check because the constructor
        // rejects null.
        int hashCode = accessToken == null ? 0 : accessToken.hashCode();

        hashCode = (((hashCode * 31) + userId.hashCode()) * 31) + (secret == null ? 0 : secret.hashCode());
        return ((((hashCode * 31) + Integer.hashCode(expiresInSec)) * 31) + Long.hashCode(createdMs));
	}

	public final UserId getUserId() {
		return userId;
	}

	public final long getCreatedMs() {
        return this.createdMs;
    }

    public final String getAccessToken() {
        return this.accessToken;
    }

    @Override
    public String toString() {
        return "AuthData(accessToken=" + this.accessToken + ", userId=" + this.userId + ", secret=" + this.secret + ", expiresInSec=" + this.expiresInSec + ", createdMs=" + this.createdMs + ")";
    }
}

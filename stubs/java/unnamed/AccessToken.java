package unnamed;

/** The VK SDK's session token (the tree lacks the class), as VkSdk's stand-in hands it out: values only. */
public final class AccessToken {
    private final String accessToken;
    private final long createdMs;
    private final String secret;
    private final int expiresInSec;
    private final long userId;

    public AccessToken(String accessToken, long createdMs, String secret, int expiresInSec, long userId) {
        this.accessToken = accessToken;
        this.createdMs = createdMs;
        this.secret = secret;
        this.expiresInSec = expiresInSec;
        this.userId = userId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public long getCreatedMs() {
        return createdMs;
    }

    public String getSecret() {
        return secret;
    }

    public int getExpiresInSec() {
        return expiresInSec;
    }

    public long getUserId() {
        return userId;
    }
}

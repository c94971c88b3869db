package unnamed;

import com.vk.dto.common.id.UserId;

/** The VK SDK's sign-in session as AuthSynchronizer settles it (the tree lacks the class): held only. */
public final class AuthResult5 {
    private final UserId userId;
    private final String accessToken;
    private final String secret;
    private final int expiresInSec;
    private final long createdMs;

    public AuthResult5(UserId userId, String accessToken, String secret, int expiresInSec, long createdMs) {
        this.userId = userId;
        this.accessToken = accessToken;
        this.secret = secret;
        this.expiresInSec = expiresInSec;
        this.createdMs = createdMs;
    }
}

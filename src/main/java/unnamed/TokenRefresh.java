/*
 * Immutable event carrying a user id, a new token string, a ttl and an expiry time, each exposed
 * through a getter. A null user id or token is rejected, while ttl and expiry time are stored as
 * given.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import com.vk.dto.common.id.UserId;

public final class TokenRefresh extends TokenEvent {
    private final UserId userId;
    private final String newToken;
    private final int ttl;
    private final long expiryTime;

    public TokenRefresh(UserId userId, String newToken, int ttl, long expiryTime) {
        super(null);
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(newToken, "newToken");
        this.userId = userId;
        this.newToken = newToken;
        this.ttl = ttl;
        this.expiryTime = expiryTime;
    }

    public final String getNewToken() {
        return this.newToken;
    }

    public final UserId getUserId() {
        return this.userId;
    }

    public final int getTtl() {
        return this.ttl;
    }

    public final long getExpiryTime() {
        return this.expiryTime;
    }
}

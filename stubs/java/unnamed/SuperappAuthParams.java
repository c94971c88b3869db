package unnamed;

import android.content.Context;

/**
 * Stand-in of the VK SDK's saved VK session for an outside-service sign-in, which the tree lacks: the VK token and
 * user that the service's code goes with. The VK sign-in is not rebuilt, so no session is saved: neither token nor user.
 */
public final class SuperappAuthParams {
    public static final Companion Companion = new Companion();

    private final String accessToken;
    private final String userId;

    private SuperappAuthParams(String accessToken, String userId) {
        this.accessToken = accessToken;
        this.userId = userId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getUserId() {
        return userId;
    }

    public static final class Companion {
        private Companion() {
        }

        public SuperappAuthParams getAuthInfo(Context context, AuthSource service) {
            return new SuperappAuthParams(null, null);
        }
    }
}

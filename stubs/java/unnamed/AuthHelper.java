package unnamed;

import android.content.Context;

import com.vk.auth.main.VkAuthMetaInfo;
import com.vk.dto.common.id.UserId;
import com.vk.superapp.api.dto.auth.VkAuthProfileInfo;

import io.reactivex.Observable;

/**
 * Stand-in of the VK SDK's sign-in service, which the tree lacks (the VK sign-in and its API server are not rebuilt):
 * it signs no one in, so a sign-in with a saved account's exchange token and a look-up of that token both fail.
 */
public final class AuthHelper {
    public static final AuthHelper instance = new AuthHelper();

    private AuthHelper() {
    }

    public Observable<AuthAnswer> getExchangeLogin(Context context, String exchangeToken, UserId userId, VkAuthMetaInfo metaInfo) {
        return Observable.error(new IllegalStateException("The VK sign-in is not available"));
    }

    /** A sign-in in the given state, with a payload (the Kotlin default-argument form), as the VK sign-in answers. */
    public static Observable<AuthResult3> authorize$default(AuthHelper helper, Context context, AuthState2 state, AuthPayload payload,
            AuthMetaInfo metaInfo, Object unused, int mask, Object marker) {
        return helper.authorize(context, state, metaInfo);
    }

    public Observable<AuthResult3> authorize(Context context, AuthState2 state, AuthMetaInfo metaInfo) {
        return Observable.error(new IllegalStateException("The VK sign-in is not available"));
    }

    /** A sign-in with a silent token that an outside service handed over. */
    public Observable<AuthAnswer> authBySilentToken(Context context, com.vk.silentauth.SilentAuthInfo silentAuthInfo) {
        return Observable.error(new IllegalStateException("The VK sign-in is not available"));
    }

    public Observable<ExchangeTokenInfo> getExchangeToken(String exchangeToken) {
        return Observable.error(new IllegalStateException("The VK API is not available"));
    }

    /** A saved account's profile and unread notifications, as the VK API answers for its exchange token. */
    public static final class ExchangeTokenInfo {
        private final VkAuthProfileInfo profile;
        private final int notificationCounter;

        public ExchangeTokenInfo(VkAuthProfileInfo profile, int notificationCounter) {
            this.profile = profile;
            this.notificationCounter = notificationCounter;
        }

        public VkAuthProfileInfo getProfile() {
            return profile;
        }

        public int getNotificationCounter() {
            return notificationCounter;
        }
    }
}

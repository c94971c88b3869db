package unnamed;

import com.vk.dto.common.id.UserId;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Plain stand-in for the VK SDK's session (a sign-in service, not rebuilt): it keeps the VK ID token that
 * VkIdTokenSaver gives it; once the SDK is started (VkAuthSdk.init), the session is also kept as the VK account in the
 * system's accounts, and taken back from there when the process starts without one.
 */
public final class VkSdk {
    public static final VkSdk instance = new VkSdk();

    private static UserId userId;
    private static String accessToken;
    private static String appPrivateKey;
    private static String secret;
    private static long createdMs;

    private final UiConfig uiConfig = new UiConfig();

    private VkSdk() {
    }

    /** The sign-in screens' settings that the host app gives; this app gives no support link. */
    public UiConfig getUiConfig() {
        return uiConfig;
    }

    /** The sign-in screens' settings: the client's support page. */
    public static final class UiConfig {
        private String clientSupportServiceLink;

        public String getClientSupportServiceLink() {
            return clientSupportServiceLink;
        }
    }

    public static void saveToken(UserId userId, String accessToken, String secret) {
        VkSdk.userId = userId;
        VkSdk.accessToken = accessToken;
        VkSdk.secret = secret;
        VkSdk.createdMs = System.currentTimeMillis();
        VkAuthSdk.syncSession();
    }

    /** The signed-in VK user's profile: not loaded here (no VK API), so none. */
    public ProfileShortInfo getCurrentProfile() {
        return null;
    }

    /** The session's token; null with none. */
    public AccessToken getCurrentUser() {
        return accessToken == null ? null : new AccessToken(accessToken, createdMs, secret, 0, userId.getValue());
    }

    /** A new token for the signed-in user (the VK Connect auth bridge): kept, and synced to the system account. */
    public void updateAccessToken(String accessToken, String secret, int expiresInSec, long createdMs) {
        VkSdk.accessToken = accessToken;
        VkSdk.secret = secret;
        VkSdk.createdMs = createdMs;
        VkAuthSdk.syncSession();
    }

    /** The session as the SDK's API client calls with it; null with no token. */
    static Credentials credentials() {
        return accessToken == null ? null : new Credentials(accessToken, null);
    }

    /** The session as the account sync reads it (the account is named by the user id); null with no token. */
    static AuthSynchronizer.AuthData currentSession() {
        return accessToken == null ? null
                : new AuthSynchronizer.AuthData(userId, accessToken, secret, String.valueOf(userId.getValue()), 0, createdMs);
    }

    /** The session the system account holds, taken back. */
    static void restoreSession(AccountManagerData account) {
        userId = account.getUid();
        accessToken = account.getAccessToken();
        secret = account.getSecret();
        createdMs = account.getCreatedMs();
    }

    /** Signs out of VK (the reason is the caller's): the session and its system account end. */
    public static void logoutDefault(VkSdk sdk, Object callback, AuthErrorType reason, int mask, Object marker) {
        userId = null;
        accessToken = null;
        secret = null;
        VkAuthSdk.removeAccount();
    }

    /** Whether a VK ID token was saved in this process. */
    public static boolean isLoggedIn() {
        return accessToken != null;
    }

    /** The VK sign-in dialog is the SDK's own screen, which this stand-in does not have: nothing is shown. */
    public static void showAuthDialog(android.app.Activity activity, boolean fullscreen, boolean forceLogin, long appId) {
    }

    /** The app's private key for the VK mini apps, kept for this process. */
    public static void setAppPrivateKey(String key) {
        appPrivateKey = key;
    }

    /** Tells each sign-in listener that the app gave VkAuthSdk. */
    public void notifyListeners(Function1<? super AuthListener, Unit> event) {
        for (AuthListener listener : VkAuthSdk.instance.listeners) {
            event.invoke(listener);
        }
    }
}

package unnamed;

import com.vk.dto.common.id.UserId;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Plain stand-in for the VK SDK's session (a sign-in service, not rebuilt): it keeps the VK ID token that
 * VkIdTokenSaver gives it, for this process only.
 */
public final class VkSdk {
    public static final VkSdk instance = new VkSdk();

    private static UserId userId;
    private static String accessToken;
    private static String appPrivateKey;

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

/*
 * Implements AuthHolder on top of VkSdk.instance. The token, user id and auth data come from its
 * current user; saveSession updates its access token, and setListener logs out through it. A
 * BanInfo given to setAuth is stored and returned by getAuth, and hasToken, isAuthSupported and
 * getStatus are delegated to AuthHolderDefaults.
 */
package unnamed;
import com.vk.superapp.core.api.models.BanInfo;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public class VkConnectAuthBridge implements AuthHolder {

    private final VkPayConfig config = new VkPayConfig();
    /**
     * Null until setAuth is called; getAuth returns whatever was set last.
     */
    private BanInfo callback;


    @Override
    public boolean hasToken() {
        return AuthHolderDefaults.hasToken(this);
    }

    @Override
    public void setAuth(BanInfo response) {
        this.callback = response;
    }

    @Override
    public boolean isAuthSupported() {
        return AuthHolderDefaults.isAuthSupported(this);
    }

    @Override
    public BanInfo getAuth() {
        return callback;
    }

    @Override
    public String getAccessToken() {
        AccessToken token = VkSdk.instance.getCurrentUser();
        // With no current user the result is null instead of a token.
        return token != null ? token.getAccessToken() : null;
    }

    @Override
    public String getUserId() {
        AccessToken token = VkSdk.instance.getCurrentUser();
        // The user id is converted with String.valueOf.
        return token != null ? String.valueOf(token.getUserId()) : null;
    }

    @Override
    public int getStatus() {
        return AuthHolderDefaults.getAuthStatus(this);
    }

    @Override
    public void saveSession(
            String accessToken,
            String secret,
            int expiresInSec,
            long createdMs
    ) {
        Intrinsics.checkNotNullParameter(accessToken, "accessToken");
        // Only accessToken is null-checked; secret and the two times are passed on unchanged.
        VkSdk.instance.updateAccessToken(accessToken,
                secret,
                expiresInSec,
                createdMs
        );
    }

    @Override
    public AuthInfo getProvider() {
        // The same VkPayConfig instance is returned on every call.
        return config;
    }

    @Override
    public void setListener(AuthErrorType reason) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        // Logs the current session out of VkSdk.instance with the given reason; the other
        // arguments are fixed.
        VkSdk.logoutDefault(VkSdk.instance, null, reason, 1, null);
    }

    @Override
    public void showAuth(
            FragmentActivity activity,
            String source,
            AnalyticsEvent dismissListener
    ) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        AuthDialog.Builder authDialog = new AuthDialog.Builder();
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "activity.supportFragmentManager");
        // Shows a fresh dialog through the activity's support FragmentManager, with source as the
        // second argument.
        authDialog.show(supportFragmentManager, source);
    }

    @Override
    public AuthData getAuthWithArgs(AnalyticsEvent args) {
        // Logs a debug line on every call, before the current user is read.
        AppLogger2.INSTANCE.debug("DefaultVkConnectAuthBridge.getAuth was called.");
        AccessToken token = VkSdk.instance.getCurrentUser();
        // Without a current user, a placeholder is returned instead of null: empty token, -1
        // user id, no secret and zero expiry and creation time.
        return token == null ? new AuthData("", -1L, null, 0, 0L) : new AuthData(token.getAccessToken(),
                token.getUserId(),
                token.getSecret(),
                token.getExpiresInSec(),
                token.getCreatedMs()
        );
    }
}

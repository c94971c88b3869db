package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.vk.dto.common.id.UserId;
import com.vk.silentauth.SilentAuthInfo;

import java.util.UUID;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Plain stand-in for the VK ID sign-in SDK's entry (a sign-in service, not rebuilt). The app hands it its silent
 * token exchanger (App) and its auth listeners (LoginActivity). The stand-in offers one VK account: signing in with it
 * (from the fast-login sheet or the embedded view) gives that account a fresh silent token, the app's exchanger trades
 * it with the music server on the app's IO executor; a successful exchange's VK user and token (the music server's VK ID
 * token) become the VK session (VkSdk), as a VK ID sign-in keeps it, and every listener hears onAuthenticated, or
 * onError when the exchange failed.
 */
public final class VkAuthSdk {
    public static final VkAuthSdk instance = new VkAuthSdk();

    final CopyOnWriteArraySet<AuthListener> listeners = new CopyOnWriteArraySet<>();
    private volatile AuthProvider2 authProvider = AuthProvider2.HOLDER.getDefaultAuth();

    private static volatile SuperappConfig.AuthParams authParams;
    private static SessionStore accounts;

    /**
     * The SDK's start hands the sign-in its parameters (SuperappKit): from then on the VK session (VkSdk) is kept in
     * step with the VK account in the system's accounts (SyncAccounts, AuthSynchronizer), and the SDK's API client
     * calls with the session's token.
     */
    public static synchronized void init(SuperappConfig.AuthParams params) {
        authParams = params;
        AppConfigManager.INSTANCE.getRepository().setCredentialsProvider(VkSdk::credentials);
        accounts = SyncAccounts.createAccountSyncer$default(new SyncAccounts(), null, 1, null);
        syncSession();
    }

    /**
     * The VK session and the system account in step: a session that the account does not hold is saved to it; with no
     * session in memory, the account's session is taken back into VkSdk.
     */
    static synchronized void syncSession() {
        if (authParams == null) return;
        new SyncAccounts().createSyncWith(accounts, VkSdk::restoreSession)
                .handleAuthResult(VkSdk.currentSession(), accounts == null ? null : accounts.getAccount());
    }

    /** The session ended: its system account goes too. */
    static synchronized void removeAccount() {
        if (accounts != null) accounts.removeAccount();
    }

    public void setAuthProvider(AuthProvider2 authProvider) {
        this.authProvider = authProvider;
    }

    public void addListener(AuthListener listener) {
        listeners.add(listener);
    }

    /** The SDK's callers let go of a listener through this name (LoginActivity.onDestroy, as the presenters' release). */
    public void registerCallback(AuthListener listener) {
        listeners.remove(listener);
    }

    /** Signs in with the stand-in's one VK account (service name null: VK). */
    public void signIn() {
        SilentAuthInfo account = new SilentAuthInfo(UUID.randomUUID().toString(), UUID.randomUUID().toString(), null);
        Handler main = new Handler(Looper.getMainLooper());
        PriorityExecutors.ioExecutor.execute(() -> {
            AuthProvider2.AuthResult2 result = authProvider.authenticate(account, null, LoginMode.FAST_LOGIN);
            main.post(() -> {
                if (result instanceof AuthProvider2.AuthResult2.Success) {
                    AuthProvider2.AuthResult2.Success session = (AuthProvider2.AuthResult2.Success) result;
                    VkSdk.saveToken(new UserId(session.getUid()), session.getAccessToken(), null);
                }
                for (AuthListener listener : listeners) {
                    if (result instanceof AuthProvider2.AuthResult2.Success) listener.onAuthenticated(new AuthResult3());
                    else listener.onError();
                }
            });
        });
    }
}

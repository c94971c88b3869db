package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * Plain stand-in for the VK SuperApp Kit's start (a sign-in service, not rebuilt). The tree's own copy,
 * unnamed/SuperappKit.kt (part sdk-vk), stays out of the build: it also starts the SDK's API client, analytics and
 * features, which are not in it. The App starts the kit: it registers the kit's default bridges that the build holds
 * (the account-manager bridge AccountAuthenticator, the VK Connect auth bridge) and keeps the VK session (VkSdk) in
 * step with the VK account in the system's accounts (SyncAccounts, AuthSynchronizer).
 */
public final class SuperappKit {
    private static Context context;
    private static SessionStore accounts;

    private SuperappKit() {
    }

    public static synchronized void initialize(Application application) {
        context = application;
        ServiceRegistry.setAccountManagerBridge(new AccountAuthenticator());
        ServiceRegistry.setAuth(new VkConnectAuthBridge());
        new FeatureToggles(ToggleRegistry.INSTANCE); // the SDK's feature toggles ask the toggle registry
        accounts = SyncAccounts.createAccountSyncer$default(new SyncAccounts(), null, 1, null);
        syncSession();
    }

    public static boolean isInitialized() {
        return context != null;
    }

    /** The application the kit was started with (the SDK's DefaultContextProvider). */
    public static Context getContext() {
        return context;
    }

    /**
     * The VK session and the system account in step: a session that the account does not hold is saved to it; with no
     * session in memory, the account's session is taken back into VkSdk.
     */
    static void syncSession() {
        if (!isInitialized()) return;
        new SyncAccounts().createSyncWith(accounts, VkSdk::restoreSession)
                .handleAuthResult(VkSdk.currentSession(), accounts == null ? null : accounts.getAccount());
    }

    /** The session ended: its system account goes too. */
    static void removeAccount() {
        if (accounts != null) accounts.removeAccount();
    }
}

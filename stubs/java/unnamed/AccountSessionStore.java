package unnamed;

import android.accounts.Account;

import kotlin.jvm.functions.Function0;

/**
 * The VK SDK's session store over the system account, which the tree lacks (written from SyncAccounts): every call
 * goes to the account syncer while the app allows account sync (canSyncAccounts, read on each call); otherwise the
 * store keeps and answers nothing.
 */
final class AccountSessionStore implements SessionStore {
    private final SessionStore syncer;
    private final Function0<Boolean> canSync;

    AccountSessionStore(SessionStore syncer, Function0<Boolean> canSync) {
        this.syncer = syncer;
        this.canSync = canSync;
    }

    @Override
    public Account addAccount(AccountManagerData data) {
        return canSync.invoke() ? syncer.addAccount(data) : null;
    }

    @Override
    public Account updateAccount(AccountManagerData data) {
        return canSync.invoke() ? syncer.updateAccount(data) : null;
    }

    @Override
    public boolean removeAccount() {
        return canSync.invoke() && syncer.removeAccount();
    }

    @Override
    public AccountManagerData getAccount() {
        return canSync.invoke() ? syncer.getAccount() : null;
    }
}

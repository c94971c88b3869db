package unnamed;

import android.accounts.Account;
import android.content.Context;

import kotlin.jvm.functions.Function0;

/**
 * The VK SDK's system-account sync around AccountStore, which the tree lacks (written from SyncAccounts): the
 * session's account is read and written through the store, one change at a time, as the system's accounts are
 * shared by the whole process.
 */
final class AccountSyncer implements SessionStore {
    private final AccountStore store;

    AccountSyncer(AccountStore store, Function0<? extends Context> contextProvider) {
        this.store = store;
    }

    @Override
    public synchronized Account addAccount(AccountManagerData data) {
        return store.addAccount(data);
    }

    @Override
    public synchronized Account updateAccount(AccountManagerData data) {
        return store.updateAccount(data);
    }

    @Override
    public synchronized boolean removeAccount() {
        return store.removeAccount();
    }

    @Override
    public synchronized AccountManagerData getAccount() {
        return store.getAccount();
    }
}

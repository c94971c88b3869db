package unnamed;

import android.accounts.Account;

/**
 * Stand-in for the VK SDK's session store type, which the tree lacks: the members that AccountStore implements, and
 * save, which AuthSynchronizer calls to keep a changed session (an account replaced by the new one).
 */
public interface SessionStore {
    Account addAccount(AccountManagerData data);

    Account updateAccount(AccountManagerData data);

    boolean removeAccount();

    AccountManagerData getAccount();

    default void save(AccountManagerData data) {
        addAccount(data);
    }
}

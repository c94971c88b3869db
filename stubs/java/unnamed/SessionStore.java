package unnamed;

import android.accounts.Account;

/** Stand-in for the VK SDK's session store type, which the tree lacks: the members that AccountStore implements. */
public interface SessionStore {
    Account addAccount(AccountManagerData data);

    Account updateAccount(AccountManagerData data);

    boolean removeAccount();

    AccountManagerData getAccount();
}

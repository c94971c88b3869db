package unnamed;

import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.os.Bundle;

/** The account-manager bridge that VkAccountAuthenticatorService hands every authenticator call to. */
public interface AccountAuthenticatorApi {
    Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType, String[] requiredFeatures, Bundle options);

    Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options);

    Bundle editProperties(AccountAuthenticatorResponse response, String accountType);

    Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options);

    String getAuthTokenLabel(String authTokenType);

    Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features);

    Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options);

    void onAccountRemoved();
}

package unnamed;

import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * The account-manager bridge that VkAccountAuthenticatorService hands every authenticator call to. DefaultImpls is the
 * default behaviour that AccountAuthenticator (the bridge SuperappKit registers) hands its calls to: the VK account is
 * the one the SDK's session store keeps (AccountStore), so a token is that session's and adding an account means
 * signing in in the app.
 */
public interface AccountAuthenticatorApi {
    Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType, String[] requiredFeatures, Bundle options);

    Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options);

    Bundle editProperties(AccountAuthenticatorResponse response, String accountType);

    Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options);

    String getAuthTokenLabel(String authTokenType);

    Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features);

    Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options);

    /** The account was removed from the system's accounts: the SDK's session ends. */
    void logout();

    final class DefaultImpls {
        private DefaultImpls() {
        }

        /** The app's start screen, which signs the user in. */
        public static Bundle addAccount(AccountAuthenticatorApi bridge, AccountAuthenticatorResponse response, String accountType, String authTokenType, String[] requiredFeatures, Bundle options) {
            Context context = (Context) DefaultContextProvider.INSTANCE.invoke();
            Intent signIn = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (signIn == null) return unsupported("no sign-in screen");
            Bundle result = new Bundle();
            result.putParcelable(AccountManager.KEY_INTENT, signIn.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response));
            return result;
        }

        public static Bundle confirmCredentials(AccountAuthenticatorApi bridge, AccountAuthenticatorResponse response, Account account, Bundle options) {
            return unsupported("confirmCredentials");
        }

        public static Bundle editProperties(AccountAuthenticatorApi bridge, AccountAuthenticatorResponse response, String accountType) {
            return unsupported("editProperties");
        }

        /** The access token of the session the store keeps, when the account asked for is that session's. */
        public static Bundle getAuthToken(AccountAuthenticatorApi bridge, AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
            SessionStore store = SyncAccounts.createAccountSyncer$default(new SyncAccounts(), null, 1, null);
            AccountManagerData session = store == null ? null : store.getAccount();
            if (session == null || !session.getUsername().equals(account.name)) {
                Bundle result = new Bundle();
                result.putInt(AccountManager.KEY_ERROR_CODE, AccountManager.ERROR_CODE_BAD_ARGUMENTS);
                result.putString(AccountManager.KEY_ERROR_MESSAGE, "no VK session for " + account.name);
                return result;
            }
            Bundle result = new Bundle();
            result.putString(AccountManager.KEY_ACCOUNT_NAME, account.name);
            result.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type);
            result.putString(AccountManager.KEY_AUTHTOKEN, session.getAccessToken());
            return result;
        }

        public static String getAuthTokenLabel(AccountAuthenticatorApi bridge, String authTokenType) {
            return null;
        }

        /** The VK account has no optional features. */
        public static Bundle hasFeatures(AccountAuthenticatorApi bridge, AccountAuthenticatorResponse response, Account account, String[] features) {
            Bundle result = new Bundle();
            result.putBoolean(AccountManager.KEY_BOOLEAN_RESULT, features == null || features.length == 0);
            return result;
        }

        public static Bundle updateCredentials(AccountAuthenticatorApi bridge, AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
            return unsupported("updateCredentials");
        }

        private static Bundle unsupported(String what) {
            Bundle result = new Bundle();
            result.putInt(AccountManager.KEY_ERROR_CODE, AccountManager.ERROR_CODE_UNSUPPORTED_OPERATION);
            result.putString(AccountManager.KEY_ERROR_MESSAGE, what);
            return result;
        }
    }
}

/*
 * Acts as an account authenticator in which account, token, credential and property requests
 * resolve through the shared default implementations. Logout is the one call handled here, by
 * signalling the auth service. The class keeps no fields, so each call depends only on its
 * arguments and on global state reached through ServiceRegistry.
 */
package unnamed;

import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.os.Bundle;

/**
 * Every method except logout hands off to AccountAuthenticatorApi.DefaultImpls, which gives
 * this authenticator the delegate's default behaviour.
 */
public final class AccountAuthenticator implements AccountAuthenticatorApi {

    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
        // Passing this as the first argument gives the static default body its receiver, so it
        // runs against this instance. The other arguments go through unchanged, and the returned
        // Bundle is passed back as is.
        return AccountAuthenticatorApi.DefaultImpls.getAuthToken(this, response, account, authTokenType, options);
    }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) {
        return AccountAuthenticatorApi.DefaultImpls.confirmCredentials(this, response, account, options);
    }

    @Override
    public void logout() {
        // The auth object is fetched from the global registry on every call, and
        // AuthErrorType.USER is handed to its setListener.
        ServiceRegistry.getAuth().setListener(AuthErrorType.USER);
    }

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
        return AccountAuthenticatorApi.DefaultImpls.editProperties(this, response, accountType);
    }

    @Override
    public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType, String[] requiredFeatures, Bundle options) {
        return AccountAuthenticatorApi.DefaultImpls.addAccount(this, response, accountType, authTokenType, requiredFeatures, options);
    }

    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) {
        return AccountAuthenticatorApi.DefaultImpls.hasFeatures(this, response, account, features);
    }

    @Override
    public String getAuthTokenLabel(String authTokenType) {
        return AccountAuthenticatorApi.DefaultImpls.getAuthTokenLabel(this, authTokenType);
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
        return AccountAuthenticatorApi.DefaultImpls.updateCredentials(this, response, account, authTokenType, options);
    }
}

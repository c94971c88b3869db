/*
 * Exposes an Android account authenticator through a bound service: a bind whose intent carries
 * the account-authenticator action gets the binder of a lazily built authenticator, and any other
 * bind gets null. The authenticator forwards most operations unchanged to the account manager
 * bridge, which it looks up from ServiceRegistry on every call. Account removal works differently:
 * the base class decides whether removal is allowed, and when it is, a logout runs through the
 * same bridge before the answer is returned.
 */
package com.vk.auth.accountmanager;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.NetworkErrorException;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import unnamed.ServiceRegistry;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VkAccountAuthenticatorService extends Service {
    // Authenticator is created lazily on first bind
    private final Lazy authenticator;

    public VkAccountAuthenticatorService() {
        // Captures the enclosing service so the authenticator can be created on demand.
        final class AuthenticatorProvider extends Lambda implements Function0 {
            AuthenticatorProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return new AccountAuthenticator(VkAccountAuthenticatorService.this);
            }
        }
        this.authenticator = LazyKt.lazy(new AuthenticatorProvider());
    }

    public IBinder onBind(Intent intent) {
        // A null intent yields a null action, which fails the comparison below, so the bind
        // returns null instead of throwing.
        String str = intent == null ? null : intent.getAction();
        // Only the authenticator action triggers creation of the authenticator; other actions
        // leave the lazy value unbuilt.
        return Intrinsics.areEqual(str, "android.accounts.AccountAuthenticator") ? ((AbstractAccountAuthenticator) this.authenticator.getValue()).getIBinder() : null;
    }

    private static final class AccountAuthenticator extends AbstractAccountAuthenticator {
        public AccountAuthenticator(Context context) {
            super(context);
            Intrinsics.checkNotNullParameter(context, "context");
        }

        public final Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType, String[] requiredFeatures, Bundle options) {
            // The bridge is resolved on every call, so the registry must be set up before the
            // system calls into this authenticator.
            return ServiceRegistry.getAccountManagerBridge().addAccount(response, accountType, authTokenType, requiredFeatures, options);
        }

        public final Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) {
            return ServiceRegistry.getAccountManagerBridge().confirmCredentials(response, account, options);
        }

        public final Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
            return ServiceRegistry.getAccountManagerBridge().editProperties(response, accountType);
        }

        public final Bundle getAccountRemovalAllowed(AccountAuthenticatorResponse response, Account account) throws NetworkErrorException {
            Bundle result = super.getAccountRemovalAllowed(response, account);
            // Logout runs only when removal is allowed; if the key is missing it reads as false
            // and no logout happens.
            if (result.getBoolean("booleanResult", false)) {
                ServiceRegistry.getAccountManagerBridge().logout();
            }
            Intrinsics.checkNotNullExpressionValue(result, "result");
            return result;
        }

        public final Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
            return ServiceRegistry.getAccountManagerBridge().getAuthToken(response, account, authTokenType, options);
        }

        /**
         * The label comes straight from the bridge with no response callback involved.
         */
        public final String getAuthTokenLabel(String authTokenType) {
            return ServiceRegistry.getAccountManagerBridge().getAuthTokenLabel(authTokenType);
        }

        public final Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) {
            return ServiceRegistry.getAccountManagerBridge().hasFeatures(response, account, features);
        }

        public final Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
            return ServiceRegistry.getAccountManagerBridge().updateCredentials(response, account, authTokenType, options);
        }
    }
}

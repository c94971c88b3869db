/*
 * Builds the account-sync components from a lazily supplied `Context`. `createAccountSyncer` wires
 * an `AccountManager`-backed store into an `AccountSyncer` and wraps it in an
 * `AccountSessionStore`, together with a function that reports whether account syncing is allowed.
 * That flag is read from the `canSyncAccounts` boolean resource each time the function runs, not
 * once at construction. `createSyncWith` pairs a resulting session store with a listener in an
 * `AuthSynchronizer`. Failures while building or reading the flag are logged, not thrown.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;

@SuppressLint("NewApi")
public final class SyncAccounts {

    /**
     * Default-argument bridge: when bit 1 of `mask` is set, the caller omitted the provider and
     * `DefaultContextProvider` is used; `handler` is ignored.
     */
    public static SessionStore createAccountSyncer$default(SyncAccounts syncAccounts, Function0 contextProvider, int mask, Object handler) {
        if ((mask & 1) != 0) {
            contextProvider = DefaultContextProvider.INSTANCE;
        }
        return syncAccounts.createAccountSyncer(contextProvider);
    }

    /**
     * A missing resource is logged and treated as false, so sync is disabled rather than crashing.
     */
    private final boolean readBoolean(Function0<? extends Context> contextProvider) {
        try {
            return contextProvider.invoke().getResources().getBoolean(BoolResources.canSyncAccounts);
        } catch (Resources.NotFoundException e) {
            AppLogger2.INSTANCE.errorCause(e);
            return false;
        }
    }

    public final AuthSynchronizer createSyncWith(SessionStore sessionStore, AuthSynchronizer.AuthSyncListener listener) {
        Intrinsics.checkNotNullParameter(listener, "syncWithInternalAction");
        return new AuthSynchronizer(sessionStore, listener);
    }

    /**
     * Any exception during construction, for example from `AccountManager.get`, is logged and null
     * is returned, so callers must handle a null store.
     */
    public final SessionStore createAccountSyncer(final Function0<? extends Context> contextProvider) {
        Intrinsics.checkNotNullParameter(contextProvider, "contextProvider");
        AccountSessionStore store = null;
        try {
            AccountManager accountManager = AccountManager.get(contextProvider.invoke());
            Intrinsics.checkNotNullExpressionValue(accountManager, "get(contextProvider())");
            AccountStore accountStore = new AccountStore(accountManager, contextProvider);
            AccountSyncer syncer = new AccountSyncer(accountStore, contextProvider);
            // Wraps the resource lookup as a function so the store can re-evaluate the flag on
            // demand with the same context provider.
            final class BooleanProvider extends Lambda implements Function0 {
                BooleanProvider() {
                    super(0);
                }

                @Override
                public final Object invoke() {
                    return SyncAccounts.readBooleanFor(SyncAccounts.this, contextProvider);
                }
            }
            BooleanProvider provider = new BooleanProvider();
            store = new AccountSessionStore(syncer, provider);
            return store;
        } catch (Exception e) {
            AppLogger2.INSTANCE.errorCause(e);
            return store;
        }
    }

    /**
     * Static forwarder that lets the local `BooleanProvider` class reach the private
     * `readBoolean`.
     */
    public static final boolean readBooleanFor(SyncAccounts syncAccounts, Function0 contextProvider) {
        return syncAccounts.readBoolean(contextProvider);
    }
}

/*
 * Base for clients bound to a service interface, built on BaseGmsClient. Every constructor funnels
 * into the last one, which wraps the callbacks in adapters, hands the rest to the superclass, and
 * caches the account and a checked scope set taken from ClientSettings. Scopes are reported only
 * while the client is connected.
 */
package unnamed;

import android.accounts.Account;
import android.content.Context;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

public abstract class GmsClient<T extends IInterface> extends BaseGmsClient<T> implements com.google.android.gms.common.api.s.v, ConnectionChecker {
    private final Account account;
    private final ClientSettings clientSettings;
    private final Set<Scope> scopes;

    @Deprecated
    protected GmsClient(Context context, Looper looper, int i, ClientSettings clientSettings,
            com.google.android.gms.common.api.d.new_ callbacks, com.google.android.gms.common.api.d.b failedListener) {
        // Casts the legacy callback types to the newer interfaces and delegates to the next
        // constructor.
        this(context, looper, i, clientSettings, (PlayerStateCallback) callbacks, (ResultListener) failedListener);
    }

    protected GmsClient(Context context, Looper looper, int i, ClientSettings clientSettings, PlayerStateCallback playerStateCallback, ResultListener resultListener) {
        // Fills in the shared ServiceConnector2 and the default ExecutorProvider, and passes both
        // callbacks through Checks2.wrap.
        this(context, looper, ServiceConnector2.getInstance(context), ExecutorProvider.getDefault(), i, clientSettings, Checks2.wrap(playerStateCallback), Checks2.wrap(resultListener));
    }

    protected GmsClient(Context context, Looper looper, ServiceConnector2 serviceConnector2, ExecutorProvider executorProvider, int i, ClientSettings clientSettings, PlayerStateCallback playerStateCallback, ResultListener resultListener) {
        // A null callback reaches the superclass as null rather than as an adapter.
        super(context, looper, serviceConnector2, executorProvider, i, playerStateCallback == null ? null : new ConnectionCallbacksAdapter(playerStateCallback), resultListener == null ? null : new ListenerAdapter(resultListener), clientSettings.getRawTag());
        this.clientSettings = clientSettings;
        this.account = clientSettings.getNullableAccount();
        // expandScopes runs from the constructor, so a subclass override executes before that
        // subclass's own fields are initialized and must not depend on them.
        this.scopes = validateScopes(clientSettings.getAllScopes());
    }

    // Subclasses may only narrow the requested scopes, never add new ones
    private final Set<Scope> validateScopes(Set<Scope> set) {
        Set<Scope> set2 = expandScopes(set);
        for (Scope scope : set2) {
            // Throws IllegalStateException if the expanded set holds any scope missing from the
            // requested set; for example, requested {A} expanded to {A, B} fails.
            if (!set.contains(scope)) {
                throw new IllegalStateException("Expanding scopes is not permitted, use implied scopes instead");
            }
        }
        return set2;
    }

    @Override
    protected final Set<Scope> getScopeSet() {
        return this.scopes;
    }

    @Override
    public final Account getAccount() {
        return this.account;
    }

    protected final ClientSettings getClientSettings() {
        return this.clientSettings;
    }

    @Override
    protected final Executor getExecutor() {
        return null;
    }

    /**
     * This default returns the requested set unchanged, which always passes validation.
     */
    protected Set<Scope> expandScopes(Set<Scope> set) {
        return set;
    }

    @Override
    public Set<Scope> getScopes() {
        return isConnected() ? this.scopes : Collections.emptySet();
    }
}

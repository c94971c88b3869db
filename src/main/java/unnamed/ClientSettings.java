/*
 * Gathers an optional account, a base scope set, per-API option objects and several plain values
 * into one settings object whose only mutable part is a last result code. The constructor merges
 * the base scopes with every option's scopes into allScopes once, while getScopesForApi merges the
 * base set with one API's scopes on demand. Builder always builds with no per-API options, so its
 * results have allScopes equal to the base scopes.
 */
package unnamed;

import android.accounts.Account;
import android.view.View;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.s;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

public final class ClientSettings {
    @Nullable
    private final Account account;
    private final Set<Scope> scopes;
    private final Map<s<?>, ApiOptions> optionsByApi;
    @Nullable
    private final View view;
    private final int clientOption;
    private final String realClientPackage, rawTag;
    private final ClientOptions connectionOptions;
    private final Set<Scope> allScopes;
    /**
     * Null until setLastResultCode is first called; it is read and written with no
     * synchronisation.
     */
    private Integer lastResultCode;

    public ClientSettings(@Nullable Account account, Set<Scope> scopeSet, Map<s<?>, ApiOptions> map, int clientOption, @Nullable View view, String realClientPackage, String rawTag, @Nullable ClientOptions connectionOptions, boolean unusedFlag) {
        this.account = account;
        // A null set becomes an empty set. Otherwise the given set is wrapped in an unmodifiable
        // view rather than copied, so later changes to the caller's set show through.
        this.scopes = scopeSet == null ? Collections.emptySet() : Collections.unmodifiableSet(scopeSet);
        this.optionsByApi = map == null ? Collections.emptyMap() : map;
        this.view = view;
        this.clientOption = clientOption;
        this.realClientPackage = realClientPackage;
        this.rawTag = rawTag;
        this.connectionOptions = connectionOptions == null ? ClientOptions.DEFAULT : connectionOptions;
        // Union of the base scopes and every option's scopes, with duplicates collapsed by the
        // HashSet: base {A} plus options holding {B} and {A, C} gives {A, B, C}.
        HashSet<Scope> tmpSet = new HashSet<Scope>(this.scopes);

        for (ApiOptions tmpOptions : this.optionsByApi.values()) {
            tmpSet.addAll(tmpOptions.scopes);
        }

        this.allScopes = Collections.unmodifiableSet(tmpSet);
    }

    public Account getAccount() {
        // Never returns null; with no account it creates a new placeholder Account on each call,
        // while getNullableAccount exposes the raw null.
        return account != null ? account : new Account("<<default account>>", "com.google");
    }

    public Set<Scope> getAllScopes() {
        return allScopes;
    }

    public final void setLastResultCode(Integer resultCode) {
        this.lastResultCode = resultCode;
    }

    public final Map<s<?>, ApiOptions> getOptionsByApi() {
        return optionsByApi;
    }

    /**
     * An API with non-empty scopes gets a fresh mutable set: base {A} with API scopes {B} gives
     * {A, B}. An unknown API, or one with no scopes, gets the shared unmodifiable base set.
     */
    public Set<Scope> getScopesForApi(s<?> api) {
        ApiOptions tmpOptions = optionsByApi.get(api);

        if (tmpOptions != null && !tmpOptions.scopes.isEmpty()) {
            HashSet<Scope> set = new HashSet<Scope>(scopes);
            set.addAll(tmpOptions.scopes);
            return set;
        }

        return scopes;
    }

    public final Integer getLastResultCode() {
        return lastResultCode;
    }

    @Deprecated
    public String getAccountName() {
        return account != null ? account.name : null;
    }

    public final String getRawTag() {
        return rawTag;
    }

    public Account getNullableAccount() {
        return account;
    }

    public Set<Scope> getScopes() {
        return scopes;
    }

    public String getRealClientPackage() {
        return realClientPackage;
    }

    public final ClientOptions getConnectionOptions() {
        return connectionOptions;
    }

    public static final class Builder {
        private @Nullable Account account;
        private CompactSet<Scope> scopes;
        private String realClientPackage, rawTag;
        private ClientOptions options = ClientOptions.DEFAULT;

        public final Builder addScopes(Collection<Scope> collection) {
            // The scope set is created on first use, so a builder that never adds scopes passes
            // null and the result has an empty scope set.
            if (scopes == null) {
                scopes = new CompactSet<Scope>();
            }

            scopes.addAll(collection);
            return this;
        }

        public final Builder setAccount(@Nullable Account account) {
            this.account = account;
            return this;
        }

        public final Builder setRawTag(String str) {
            rawTag = str;
            return this;
        }

        public Builder setRealClientPackage(String str) {
            realClientPackage = str;
            return this;
        }

        public ClientSettings build() {
            // Passes a null map, option 0 and a null view, so the built settings have no per-API
            // options.
            return new ClientSettings(account, scopes, null, 0, null, realClientPackage, rawTag, options, false);
        }
    }
}

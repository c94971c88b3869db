/*
 * Builds the list of silent-auth providers by combining a list fetched from the remote auth API
 * with a fixed built-in list. The fetched list is held in a static cache, so the network is only
 * queried while that cache is still null. `fetchSilentAuthProviders` is shared by the blocking
 * path in `getAuthProviders` and the fire-and-forget path in `prefetchAuthProviders`. A failed
 * fetch is turned into an empty list instead of an error. `setProviders` is never called with that
 * empty fallback, so the next call can try the fetch again.
 */
package unnamed;
import io.reactivex.Single;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.List;

public final class AuthProviderRegistry {
    /**
     * Null means no fetch has succeeded yet; both public methods test this to decide whether to
     * query the API.
     */
    private static List<SilentAuthProvider> cachedProviders;
    public static final AuthProviderRegistry INSTANCE;
    /**
     * Fixed entries that are always combined into the result, whether or not a fetch succeeded.
     */
    private static final List<SilentAuthProvider> knownProviders;

    private AuthProviderRegistry() {
    }

    static {
        INSTANCE = new AuthProviderRegistry();
        // Three package names, each paired with each of two hash strings, giving six entries in
        // total.
        knownProviders = CollectionsKt.r(new SilentAuthProvider[]{new SilentAuthProvider("com.vkontakte.android", "48761eef50ee53afc4cc9c5f10e6bde7f8f5b82f"), new SilentAuthProvider("com.vk.im", "48761eef50ee53afc4cc9c5f10e6bde7f8f5b82f"), new SilentAuthProvider("com.vk.calls", "48761eef50ee53afc4cc9c5f10e6bde7f8f5b82f"), new SilentAuthProvider("com.vkontakte.android", "86259288a43f6c409a922bc3ce40ba08085bbadb"), new SilentAuthProvider("com.vk.im", "86259288a43f6c409a922bc3ce40ba08085bbadb"), new SilentAuthProvider("com.vk.calls", "86259288a43f6c409a922bc3ce40ba08085bbadb")});
    }

    private static final void onProvidersLoaded(List list) {
    }

    private static final void setProviders(List providers) {
        cachedProviders = providers;
    }

    private static final void onProvidersError(Throwable e) {
    }

    private final Single<List<SilentAuthProvider>> fetchSilentAuthProviders() {
        // The callback passed to `a` stores the fetched list in the cache. `onErrorReturn` makes a
        // failure produce an empty list, so subscribers and `blockingGet` never see an error from
        // the request.
        Single<List<SilentAuthProvider>> single = ServiceRegistry.getApi().getAuth().getSilentAuthProviders().a(list -> setProviders(list)).onErrorReturn(e -> emptyProvidersOnError(e));
        Intrinsics.checkNotNullExpressionValue(single, "superappApi.auth.getSile\u2026rorReturn { emptyList() }");
        return single;
    }

    private static final List emptyProvidersOnError(Throwable e) {
        return CollectionsKt.emptyList();
    }

    /**
     * With `fetchSilent` true and nothing cached, this blocks the calling thread until the request
     * completes. Otherwise it never touches the network and uses the cache, or an empty list if
     * nothing is cached.
     */
    public final List<SilentAuthProvider> getAuthProviders(boolean fetchSilent) {
        Collection collection;
        if (fetchSilent && cachedProviders == null) {
            Object providers = fetchSilentAuthProviders().blockingGet();
            Intrinsics.checkNotNullExpressionValue(providers, "getSilentAuthProvidersSingle().blockingGet()");
            collection = (Collection) providers;
        } else {
            collection = cachedProviders;
            if (collection == null) {
                collection = CollectionsKt.emptyList();
            }
        }
        // Whatever came from the cache or the fetch is combined with `knownProviders`, so the
        // result contains at least those six entries.
        return CollectionsKt.U(collection, knownProviders);
    }

    /**
     * Starts an asynchronous fetch only while nothing is cached. The subscriber callbacks do
     * nothing, because the cache is filled inside the fetch chain itself.
     */
    public final void prefetchAuthProviders() {
        if (cachedProviders == null) {
            fetchSilentAuthProviders().subscribe(list -> onProvidersLoaded(list), e -> onProvidersError(e));
        }
    }
}

package unnamed;
import com.google.android.exoplayer2.util.SystemClock;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Forwards each call to every provider, in list order.
 */
public final class ProviderGroup implements AuthInfoProvider {


    private final List<AuthInfoProvider> providers;


    private SilentAuthProviders state;



    public ProviderGroup(List<? extends AuthInfoProvider> providers) {
        Intrinsics.checkNotNullParameter(providers, "providers");

        // The caller's list is kept as given, not copied, so later changes to it show up here.
        this.providers = (List<AuthInfoProvider>) providers;
        // The initial config lists each provider's config in the same order. 10 is only a capacity
        // hint.
        Collection<SilentAuthProviders> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(providers, 10));
        for (AuthInfoProvider authInfoProvider : providers) {
            arrayList.add(authInfoProvider.getConfig());
        }

        this.state = new SilentAuthProviders.CompositeProviders(arrayList);
    }

    @Override
    public void setAccountName(String apiVersion) {
        Intrinsics.checkNotNullParameter(apiVersion, "apiVersion");
        forEachProvider(new SetApiVersionAction(apiVersion));
    }

    @Override
    public void onItemsChanged(List<VkExtendAccessTokenData> extendAccessTokenDataItems) {
        Intrinsics.checkNotNullParameter(extendAccessTokenDataItems, "extendAccessTokenDataItems");
        forEachProvider(new SetItemsAction(extendAccessTokenDataItems));
    }

    public final void forEachProvider(Function1<? super AuthInfoProvider, Unit> f) {
        Intrinsics.checkNotNullParameter(f, "f");
        for (AuthInfoProvider authInfoProvider : providers) {
            (f).invoke(authInfoProvider);
        }
    }

    @Override
    public boolean isAllowed() {
        // True when at least one provider allows. An empty list gives false.
        Iterable<?> iterable = providers;
        if ((iterable instanceof Collection) && ((Collection<?>) iterable).isEmpty()) {
            return false;
        }
        Iterator<?> it = iterable.iterator();
        do {
            if (!it.hasNext()) {
                return false;
            }
        } while (!((AuthInfoProvider) (it.next())).isAllowed());
        return true;
    }

    @Override
    public void reset() {
        forEachProvider(RefreshAction.INSTANCE);
    }

    @Override
    public void setListener(SilentAuthProviders field) {
        Intrinsics.checkNotNullParameter(field, "<set-?>");
        // Replaces only what getConfig returns. The providers' own configs are unchanged.
        this.state = field;
    }

    @Override
    public void setTimeout(int timeout) {
        // Passes the value on to every provider's setTimeout.
        forEachProvider(new SetRetryCountAction(timeout));
    }

    @Override
    public long getTimeout() {
        // The default is not derived from the providers.
        return AuthInfoProvider.AuthInfoProviderDefaults.getTimeoutDefault(this);
    }

    @Override
    public SilentAuthProviders getConfig() {
        return state;
    }

    @Override
    public List<Item> getSilentAuthInfos(long timeout) {
        long start = SystemClock.elapsedRealtime();
        List<Item> list = new ArrayList<Item>();

        for (AuthInfoProvider authInfoProvider : providers) {

            // The timeout is one shared budget, and each provider gets what remains, never
            // negative. E.g. with 1000 ms, if the first provider takes 700, the second gets 300.
            // If that one takes 400 more, the third gets 0. Results are concatenated in provider
            // order.
            long max = Math.max(0L, timeout - (SystemClock.elapsedRealtime() - start));

            List<Item> item = authInfoProvider.getSilentAuthInfos(max);
            CollectionsKt.addAll(list, item);
        }
        return list;
    }
}

/*
 * Fetches fresh state for a given set of feature toggles from the account API. fetch collects
 * every toggle key, asks the API for those keys, and maps the response through loadToggles into a
 * new SupportedToggles.
 */
package unnamed;
import io.reactivex.Observable;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FeatureTogglesProvider implements ToggleRegistry.ToggleFetcher {
    /**
     * Turns each returned feature, in order, into a toggle with its name, enabled state and value.
     * The list is presized to the feature count, or 10 when that count is unknown.
     */
    private static final ToggleRegistry.SupportedToggles loadToggles(FeaturesResponse featuresResponse) {
        Iterable<AccountFeature> features = featuresResponse.getFeatures();
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(features, 10));
        for (AccountFeature accountFeature : features) {
            arrayList.add(new ToggleRegistry.Toggle(accountFeature.getName(), accountFeature.isEnabled(), accountFeature.getValue()));
        }
        // The set's id is a new random int on each load. It is not derived from the toggle
        // contents.
        return new ToggleRegistry.SupportedToggles(kotlin.random.Random.Default.nextInt(), (List) arrayList);
    }

    @Override
    public Observable<ToggleRegistry.SupportedToggles> fetch(ToggleRegistry.SupportedToggles supportedToggles) {
        Intrinsics.checkNotNullParameter(supportedToggles, "features");
        Iterable<ToggleRegistry.Toggle> toggles = supportedToggles.getToggles();
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(toggles, 10));
        for (ToggleRegistry.Toggle toggle : toggles) {
            arrayList.add(toggle.getKey());
        }
        Observable<ToggleRegistry.SupportedToggles> observable = ServiceLocator.getApi().getAccount().getToggles((List) arrayList).toObservable().map(featuresResponse -> loadToggles(featuresResponse));
        Intrinsics.checkNotNullExpressionValue(observable, "superappApi.account.getT…), toggles)\n            }");
        return observable;
    }
}

package unnamed;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Stand-in for the VK SDK's feature-manager base, which the tree lacks: ToggleRegistry and FeatureManager extend it
 * and FeatureToggles holds one and asks it whether a feature is on; its Repository is where a manager keeps and fetches
 * its toggles (StorageRepositoryFactory builds it). The toggles come from the VK API, which is not rebuilt, so no
 * feature is on.
 */
public abstract class BaseRegistry {

    public static final class Repository {
        private final Lazy<? extends PreferenceStore> storage;
        private final boolean enabled;
        private final FeatureSet features;
        private final Function0<? extends ToggleRegistry.ToggleFetcher> fetcher;

        /** Kotlin's default-arguments form: the third and sixth values (a listener and a scheduler) are not used. */
        public Repository(Lazy<? extends PreferenceStore> storage, boolean enabled, Object listener, FeatureSet features,
                          Function0<? extends ToggleRegistry.ToggleFetcher> fetcher, Object scheduler, int mask, DefaultConstructorMarker marker) {
            this.storage = storage;
            this.enabled = enabled;
            this.features = features;
            this.fetcher = fetcher;
        }

        public PreferenceStore getStorage() {
            return storage.getValue();
        }

        public boolean isEnabled() {
            return enabled;
        }

        public FeatureSet getFeatures() {
            return features;
        }

        /** Asks the server for the toggles' state, through the fetcher this repository was given. */
        public io.reactivex.Observable<ToggleRegistry.SupportedToggles> fetch(ToggleRegistry.SupportedToggles toggles) {
            return fetcher.invoke().fetch(toggles);
        }
    }

    public boolean isEnabled(ToggleRegistry.KeyHolder feature) {
        return false;
    }

    public ObservableValue<Boolean> observeEnabled(ToggleRegistry.KeyHolder feature) {
        return new ObservableValue<>(isEnabled(feature));
    }
}

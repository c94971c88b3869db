/*
 * Wires up a FeatureManager taken from feature settings. applyFeatureSettings builds a
 * StorageRepositoryFactory on the calling thread, then runs the setup on the executor from the
 * executor provider. That setup gives the manager a repository backed by a lazily created
 * PreferenceStore, then sets its app state from the auth status in ServiceRegistry. The
 * PreferenceStore, with a FeatureObserver tied to this configurator, is built only when the Lazy
 * is first read.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;

public final class FeatureConfigurator {
    public static final Companion Companion = new Companion(null);
    private final Context context;
    private final ModuleConfig.ExecutorProvider executorProvider;

    public FeatureConfigurator(Context context, ModuleConfig.ExecutorProvider executorProvider) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(executorProvider, "executorProvider");
        this.context = context;
        this.executorProvider = executorProvider;
    }

    private static final void configureFeatureManager(FeatureManager featureManager, StorageRepositoryFactory storageRepositoryFactory, final FeatureConfigurator featureConfigurator) {
        Intrinsics.checkNotNullParameter(featureManager, "$featureManager");
        Intrinsics.checkNotNullParameter(storageRepositoryFactory, "$configFactory");
        Intrinsics.checkNotNullParameter(featureConfigurator, "this$0");
        final class StoreLoader extends Lambda implements Function0 {
            StoreLoader() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return PreferenceStore.FACTORY.create(new FeatureObserver(featureConfigurator));
            }
        }
        // Wrapping the store in a Lazy defers PreferenceStore creation until the Lazy is first
        // read, rather than doing it during this setup.
        Lazy<PreferenceStore> storeProvider = LazyKt.lazy(new StoreLoader());
        // The repository and the app state are both set on the executor thread, not on the thread
        // that called applyFeatureSettings.
        featureManager.setRepository(storageRepositoryFactory.createRepository(storeProvider, featureManager));
        featureManager.setAppState(ServiceRegistry.getAuth().getStatus());
    }

    /**
     * Static accessor for the private context, so code holding a configurator can reach its
     * context.
     */
    public static final Context getContext(FeatureConfigurator featureConfigurator) {
        return featureConfigurator.context;
    }


    public final void applyFeatureSettings(ModuleConfig.FeatureSettings featureSettings) {
        Intrinsics.checkNotNullParameter(featureSettings, "anonymousFeatureSettings");
        FeatureManager featureManager = featureSettings.getFeatureManager();
        StorageRepositoryFactory storageRepositoryFactory = new StorageRepositoryFactory(featureSettings.getFeatureSourceProvider(), featureSettings.getFeaturesProvider(), ConfigFactoryProvider.INSTANCE);
        // The manager and factory are captured here and the executor may run the setup later, so
        // this method can return before the manager is configured.
        this.executorProvider.getExecutor().execute(() -> configureFeatureManager(featureManager, storageRepositoryFactory, this));
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}

/*
 * Holds an enabled flag and two providers, and createRepository combines them with a lazily
 * supplied preference store into a BaseRegistry.Repository. The feature set is computed from the
 * given manager on every call. The toggle fetcher provider is passed on without being invoked.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class StorageRepositoryFactory {
	private final boolean enabled;
	private final Function1<BaseRegistry, FeatureSet> featuresProvider;
	private final Function0<ToggleRegistry.ToggleFetcher> featureSourceProvider;

	public StorageRepositoryFactory(boolean enabled, Function1<? super BaseRegistry, ? extends FeatureSet> featuresProvider, Function0<? extends ToggleRegistry.ToggleFetcher> featureSourceProvider) {
		Intrinsics.checkNotNullParameter(featuresProvider, "featuresProvider");
		Intrinsics.checkNotNullParameter(featureSourceProvider, "featureSourceProvider");
		this.enabled = enabled;
		this.featuresProvider = (Function1<BaseRegistry, FeatureSet>) featuresProvider;
		this.featureSourceProvider = (Function0<ToggleRegistry.ToggleFetcher>) featureSourceProvider;
	}

	public final BaseRegistry.Repository createRepository(Lazy<? extends PreferenceStore> storageRepositoryProvider, BaseRegistry manager) {
		Intrinsics.checkNotNullParameter(storageRepositoryProvider, "storageRepositoryProvider");
		Intrinsics.checkNotNullParameter(manager, "manager");
		// Mask 36 sets bits 2 and 5, so the third and sixth constructor parameters, passed as null
		// here, take their declared defaults.
		return new BaseRegistry.Repository(storageRepositoryProvider, enabled, null, featuresProvider.invoke(manager), featureSourceProvider, null, 36, null);
	}
}

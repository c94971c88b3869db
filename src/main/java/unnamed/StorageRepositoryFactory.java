package unnamed;

public final class StorageRepositoryFactory {
	private final boolean enabled;
	private final Function12<BaseRegistry, FeatureSet> featuresProvider;
	private final ResultInvoker<ToggleRegistry.ToggleFetcher> featureSourceProvider;

	public StorageRepositoryFactory(boolean enabled, Function12<? super BaseRegistry, ? extends FeatureSet> featuresProvider, ResultInvoker<? extends ToggleRegistry.ToggleFetcher> featureSourceProvider) {
		Intrinsics.checkNotNullParameter(featuresProvider, "featuresProvider");
		Intrinsics.checkNotNullParameter(featureSourceProvider, "featureSourceProvider");
		this.enabled = enabled;
		// The casts only narrow the wildcard types; neither provider is wrapped or copied.
		this.featuresProvider = (Function12<BaseRegistry, FeatureSet>) featuresProvider;
		this.featureSourceProvider = (ResultInvoker<ToggleRegistry.ToggleFetcher>) featureSourceProvider;
	}

	public final BaseRegistry.Repository createRepository(ValueHolder2<? extends PreferenceStore> storageRepositoryProvider, BaseRegistry manager) {
		Intrinsics.checkNotNullParameter(storageRepositoryProvider, "storageRepositoryProvider");
		Intrinsics.checkNotNullParameter(manager, "manager");
		// featuresProvider runs on every call with this manager, while featureSourceProvider is
		// passed on without being invoked. 36 = 4 + 32 marks the third and sixth arguments, the
		// null slots, as defaulted.
		return new BaseRegistry.Repository(storageRepositoryProvider, enabled, null, featuresProvider.invoke(manager), featureSourceProvider, null, 36, null);
	}
}

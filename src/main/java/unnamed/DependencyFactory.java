/*
 * Builds an ActionLoader on each get by taking one value from each of four providers and passing
 * them in constructor order: two ActionSpec values, then the cache config, then the storage.
 * create wraps the providers, and newInstance builds a loader straight from values.
 */
package unnamed;

public final class DependencyFactory implements Factory<ActionLoader> {

    private final Provider<ActionSpec> firstProvider;
    private final Provider<ActionSpec> secondProvider;
    private final Provider<CacheConfig> thirdProvider;
    private final Provider<ActionStorage> fourthProvider;

    public DependencyFactory(Provider<ActionSpec> firstProvider, Provider<ActionSpec> secondProvider, Provider<CacheConfig> thirdProvider, Provider<ActionStorage> fourthProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    public static ActionLoader newInstance(ActionSpec actionSpec, ActionSpec actionSpec2, Object cacheConfig, Object actionStorage) {
        // The last two arguments arrive as Object and are cast, so a value of the wrong type fails
        // here with ClassCastException.
        return new ActionLoader(actionSpec, actionSpec2, (CacheConfig) cacheConfig, (ActionStorage) actionStorage);
    }

    public static DependencyFactory create(Provider<ActionSpec> firstProvider, Provider<ActionSpec> secondProvider, Provider<CacheConfig> thirdProvider, Provider<ActionStorage> fourthProvider) {
        return new DependencyFactory(firstProvider, secondProvider, thirdProvider, fourthProvider);
    }

    @Override
    public ActionLoader get() {
        // Every provider is queried on every call, so this factory caches neither loaders nor
        // their dependencies.
        return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get());
    }
}

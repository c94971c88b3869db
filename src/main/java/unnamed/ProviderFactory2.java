/*
 * Supplies CacheConfig from CacheModule.provide and fails with a message if that returns null.
 * create always returns the single instance held by the nested Holder, which is built on first
 * use.
 */
package unnamed;

public final class ProviderFactory2 implements Factory<CacheConfig> {
    public static ProviderFactory2 create() {
        return Holder.INSTANCE;
    }

    public static CacheConfig provide() {
        return ProvisionChecks.checkNotNull(CacheModule.provide(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public CacheConfig get() {
        return provide();
    }

    private static final class Holder {
        private static final ProviderFactory2 INSTANCE = new ProviderFactory2();
    }
}

/*
 * Singleton supplier returning StoreType's companion default; BuildConfig uses it as its initial
 * store-type provider.
 */
package unnamed;

final class BuildConfigStoreTypeLambda
extends qo2
implements ip1 {
    public static final BuildConfigStoreTypeLambda INSTANCE;

    BuildConfigStoreTypeLambda() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return StoreType.Companion.getDefault();
    }

    static {
        INSTANCE = new BuildConfigStoreTypeLambda();
    }
}

/*
 * Singleton supplier that calls whatever store-type provider BuildConfig currently holds and casts
 * its result to StoreType; BuildConfig wraps it in a deferred value.
 */
package unnamed;

final class BuildConfigRuntimeInfoLambda
extends qo2<StoreType>
implements ip1<StoreType> {
    public static final BuildConfigRuntimeInfoLambda INSTANCE;

    BuildConfigRuntimeInfoLambda() {
        super(0);
    }

    @Override
    public final StoreType invoke() {
        return (StoreType) BuildConfig.getProvider().invoke();
    }

    static {
        INSTANCE = new BuildConfigRuntimeInfoLambda();
    }
}

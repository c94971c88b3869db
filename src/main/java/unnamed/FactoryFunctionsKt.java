/*
 * Wraps a factory function in a FactoryImpl and returns it as a PropertyDelegate.
 */
package unnamed;

public final class FactoryFunctionsKt {
    public static final <T> PropertyDelegate<T> createFactory(Function0<? extends T> factory) {
        Intrinsics.checkNotNullParameter(factory, "factory");
        return new FactoryImpl<>(factory);
    }
}

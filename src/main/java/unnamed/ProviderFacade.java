/*
 * Static pass-throughs to LazyProvider, each returning a ValueHolder2 built from a Kotlin
 * initializer, one with an explicit LazyThreadSafetyMode and one without.
 */
package unnamed;

import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public final class ProviderFacade extends LibraryAliasBase {
    public static <T> ValueHolder2<T> create(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        return LazyProvider.create(mode, initializer);
    }

    public static <T> ValueHolder2<T> createFromSource(Function0<? extends T> initializer) {
        return LazyProvider.createFromSource(initializer);
    }
}

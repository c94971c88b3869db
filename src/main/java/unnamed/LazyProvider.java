/*
 * Wraps a Kotlin Lazy as a ValueHolder2 through a reference to getValue. The initializer runs on
 * the first read, and later reads return the stored value.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/** Lazily computed values for ProviderFacade, made by kotlin-stdlib's lazy. */
public class LazyProvider {
    protected LazyProvider() {
    }

    public static <T> ValueHolder2<T> createFromSource(Function0<? extends T> initializer) {
        // Uses lazy's default synchronized mode.
        Lazy<? extends T> lazy = LazyKt.lazy(initializer);
        return lazy::getValue;
    }

    public static <T> ValueHolder2<T> create(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        // The caller chooses the thread-safety mode.
        Lazy<? extends T> lazy = LazyKt.lazy(mode, initializer);
        return lazy::getValue;
    }
}

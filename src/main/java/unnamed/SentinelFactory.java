/*
 * Singleton zero-argument Kotlin lambda whose invoke builds a new SentinelHolder on every call.
 * LazyHolder uses it as its lazy initializer, so there it runs once.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SentinelFactory extends Lambda implements Function0 {
    public static final SentinelFactory INSTANCE = new SentinelFactory();

    SentinelFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new SentinelHolder();
    }
}

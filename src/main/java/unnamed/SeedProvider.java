/*
 * A singleton zero-argument function that returns RangeUtilsKt.unpackIntRange applied to the
 * current time in milliseconds, read anew on each invoke.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

final class SeedProvider extends LambdaBase implements Function0 {
    public static final SeedProvider INSTANCE = new SeedProvider();

    SeedProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return RangeUtilsKt.unpackIntRange(System.currentTimeMillis());
    }
}

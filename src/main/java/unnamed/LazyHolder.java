/*
 * Holds a Kotlin lazy value whose SentinelHolder is created by SentinelFactory the first time the
 * value is read.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class LazyHolder implements ComponentHolder {
    private final Lazy sentinelLazy;

    public LazyHolder() {
        this.sentinelLazy = LazyKt.lazy(SentinelFactory.INSTANCE);
    }
}

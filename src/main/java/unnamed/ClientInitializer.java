/*
 * Zero-argument function that builds an OkHttpExecutor from the captured environment. It serves as
 * a lazy initializer, so the executor is created only on demand.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ClientInitializer extends Lambda implements Function0 {
    final SuperappEnvironment $config;

    ClientInitializer(SuperappEnvironment superappEnvironment) {
        super(0);
        this.$config = superappEnvironment;
    }

    @Override // unnamed.ResultInvoker
    public final OkHttpExecutor invoke() {
        return new OkHttpExecutor(this.$config);
    }
}

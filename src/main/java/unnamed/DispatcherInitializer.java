/*
 * Initializer that returns a new OkHttpClientHolder built around a transport supplier.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Backs providerLazy, a holder of the API client's transport.
 */
final class DispatcherInitializer extends Lambda implements Function0 {
    public static final DispatcherInitializer INSTANCE;

    DispatcherInitializer() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // The lambda defers getRepository until the holder calls it, so creating the holder does
        // not itself build the repository.
        return new OkHttpClientHolder(() -> AppConfigManager.INSTANCE.getRepository().getTransport());
    }

    static {
        INSTANCE = new DispatcherInitializer();
    }
}

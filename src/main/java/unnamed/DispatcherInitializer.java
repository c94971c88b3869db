package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Backs providerLazy, a holder built around MediaExtractorFactory.INSTANCE.
 */
final class DispatcherInitializer extends Lambda implements Function0 {
    public static final DispatcherInitializer INSTANCE;

    DispatcherInitializer() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new OkHttpClientHolder(MediaExtractorFactory.INSTANCE);
    }

    static {
        INSTANCE = new DispatcherInitializer();
    }
}

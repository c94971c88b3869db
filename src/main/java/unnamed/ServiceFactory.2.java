package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Фабрика для ленивого создания {@link MapperSet}
 */
final class ServiceFactory extends Lambda implements Function0 {
    public static final ServiceFactory INSTANCE = new ServiceFactory();

    ServiceFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Each call builds a new MapperSet; the lazy holder keeps the first.
        return new MapperSet(new SentinelHolder(), new FallbackMapper());
    }
}

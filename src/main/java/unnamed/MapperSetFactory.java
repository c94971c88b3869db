/*
 * Each invoke call builds a new MapperSet from a new SentinelHolder and FallbackMapper, so caching
 * the result is up to the caller.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Фабрика для ленивого создания {@link MapperSet}
 */
final class MapperSetFactory extends Lambda implements Function0 {
    public static final MapperSetFactory INSTANCE = new MapperSetFactory();

    MapperSetFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new MapperSet(new SentinelHolder(), new FallbackMapper());
    }
}

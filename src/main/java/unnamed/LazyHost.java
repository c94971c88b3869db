package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

public class LazyHost implements ServiceHost {
    /**
     * Лениво инициализируемое значение
     */
    private final Lazy lazyService;

    public LazyHost() {
        // The MapperSet is built by MapperSetFactory on first read, not here.
        lazyService = LazyKt.lazy(MapperSetFactory.INSTANCE);
    }

}

/*
 * Singleton dispatcher that throws on close and, at class load, wraps itself in a
 * LimitedParallelismDispatcher named Dispatchers.IO, given a value from
 * ValueForwarders.computeIntWithTag for the "kotlinx.coroutines.io.parallelism" key and a floor of
 * 64.
 */
package unnamed;

public final class DefaultDispatcher extends SchedulerDispatcher {
    private static final BaseDispatcher ioDispatcher;
    public static final DefaultDispatcher instance = new DefaultDispatcher();

    private DefaultDispatcher() {
        super(0, 0, null, 7, null);
    }

    @Override
    public void close() {
        throw new UnsupportedOperationException("Dispatchers.Default cannot be closed");
    }

    public final BaseDispatcher getIoDispatcher() {
        return ioDispatcher;
    }

    @Override
    public String toString() {
        return "Dispatchers.Default";
    }

    static {
        // Static initializers run in text order, so instance is already set here; this block
        // placed above that field would wrap null.
        DefaultDispatcher default_dispatcher = instance;
        ioDispatcher = new LimitedParallelismDispatcher(default_dispatcher, ValueForwarders.computeIntWithTag("kotlinx.coroutines.io.parallelism", MathRangesKt.coerceAtLeast(64, ValueForwarders.computeDefault()), 0, 0, 12, null), "Dispatchers.IO", 1);
    }
}

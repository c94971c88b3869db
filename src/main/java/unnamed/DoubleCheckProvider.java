package unnamed;

/**
 * Provider that lazily obtains the value from the given delegate provider once and caches it,
 * using double-checked locking.
 */
public class DoubleCheckProvider<T> implements Provider3<T> {

    private static final Object UNINITIALIZED = new Object();

    private volatile Provider3<T> provider;
    /**
     * A sentinel rather than null, so a null result is cached too and the delegate is not called
     * again.
     */
    private volatile Object value = UNINITIALIZED;

    public DoubleCheckProvider(Provider3<T> provider) {
        this.provider = provider;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        // A single volatile read into a local serves the fast path once a value is set.
        Object result = value;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                // Re-read under the lock because another thread may have filled it while this one
                // waited.
                result = value;
                if (result == UNINITIALIZED) {
                    // If the delegate throws, value stays unset and the provider is kept, so the
                    // next call retries.
                    value = result = provider.get();
                    // Null out the reference to the provider. We are never going to need it again,
                    // so we can make it eligible for GC.
                    provider = null;
                }
            }
        }
        return (T) result;
    }
}

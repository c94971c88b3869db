package unnamed;

/**
 * Provider whose delegate can be set only once; until then it returns null.
 *
 * @param <T> The returning type part of the provider interface.
 */
class SetOnceProvider<T> implements Provider3<T> {

    private static final Callback4<Object> uninitialized = c -> ignore(c);
    private static final Provider3<Object> nullProvider = () -> nullValue();

    private Callback4<T> listener;
    /**
     * Volatile so get() can read a provider set on another thread without taking the lock.
     */
    private volatile Provider3<T> provider;

    private SetOnceProvider(Callback4<T> listener, Provider3<T> provider) {
        this.listener = listener;
        this.provider = provider;
    }

    static <T> SetOnceProvider<T> newUninitialized() {
        return new SetOnceProvider<T>(uninitialized, nullProvider);
    }

    private static void ignore(Provider3 c) { /* ignore */ }

    private static Object nullValue() { return null; }

    @Override
    public T get() {
        // Returns null until setProvider has run.
        return provider.get();
    }

    void setProvider(Provider3<T> provider) {
        // Identity check against the shared placeholder; any real provider, even one returning
        // null, makes later calls throw.
        if (this.provider != nullProvider) {
            throw new IllegalStateException("provide() can be called only once.");
        }

        Callback4<T> listener;
        synchronized (this) {
            listener = this.listener;
            this.listener = null;
            this.provider = provider;
        }

        // The pending listener is notified outside the lock.
        listener.onResult(provider);
    }
}

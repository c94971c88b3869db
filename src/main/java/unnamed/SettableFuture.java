package unnamed;

/**
 * A future whose result is set through {@link #set(Object)}, {@link #setException(Throwable)}
 * or {@link #setFuture(ListenableFuture)}.
 */
public final class SettableFuture<V> extends FutureBase<V> {
    /**
     * Private, so create() is the only way to get an instance.
     */
    private SettableFuture() {
    }

    /**
     * Creates a new {@code SettableFuture}.
     */
    public static <V> SettableFuture<V> create() {
        return new SettableFuture<V>();
    }

    /**
     * These overrides only delegate to FutureBase and keep the three setters public.
     */
    @Override
    public boolean setFuture(ListenableFuture<? extends V> future) {
        return super.setFuture(future);
    }

    @Override
    public boolean set(V value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }


}

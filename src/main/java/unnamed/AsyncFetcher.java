package unnamed;

/**
 * A suspending operation taking a value of type {@code T}.
 */
public abstract class AsyncFetcher<T> {
    /**
     * The result comes back as Object; completion is signalled through the callback.
     */
    public abstract Object fetch(T key, ContextualCallback<? super Unit> callback);
}

package unnamed;

public interface ValueCallback<T> {
    /**
     * Invoked with data.
     */
    void accept(T t);
}

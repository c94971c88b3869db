package unnamed;

/**
 * An interface for lazily retrieving resource data.
 *
 * @param <T> The type of data that will be returned.
 */
public interface DataFetcher<T> {

    /**
     * A callback that must be called when data has been loaded or when loading has failed.
     *
     * @param <T> The type of data that is being returned by the callback.
     */
    interface DataCallback<T> {

        void onDataReady(T data);

        void onLoadFailed(Exception e);
    }

    /**
     * Exactly one of the callback's methods reports the outcome.
     */
    void loadData(Priority priority, DataCallback<? super T> callback);

    void cleanup();

    void cancel();

    /**
     * Returns the class of the data this loader is capable of obtaining.
     */
    Class<T> getDataClass();

    /**
     * Tells where the loaded data came from.
     */
    CacheSource getDataSource();
}

/*
 * Contract for a cancellable call that reports whether it has run, plus a callback for failure,
 * response and cancellation.
 */
package unnamed;

interface NetworkCall {

    interface CallCallback {
        void onFailure(Key key, Exception exception, DataFetcher<?> dataFetcher, DataSource dataSource);

        void onResponse(Key key, Object value, DataFetcher<?> dataFetcher, DataSource dataSource, Key key2);

        void onCancelled();
    }

    public abstract void cancel();

    public abstract boolean isExecuted();
}

/*
 * Callback told when a cached state is dropped or overwritten under an id.
 */
package unnamed;

public interface CacheChangeListener {
    void onEntryRemoved(long id, WebViewState state);

    void onEntryReplaced(long id, WebViewState state, WebViewState other);
}

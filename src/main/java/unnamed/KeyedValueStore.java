/*
 * Maps long ids to WebViewState objects through get, put and remove.
 */
package unnamed;

public interface KeyedValueStore {
    WebViewState get(long id);
    WebViewState put(long id, WebViewState state);
    WebViewState remove(long id);
}

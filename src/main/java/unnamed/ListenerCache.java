/*
 * Stores WebViewState objects by long id in a size-limited ListenerLruMap, which reports removals
 * and replacements to the listener given at construction. Capacity counts entries, since LruCache
 * sizes each entry as one unless sizeOf is overridden, and the backing map does not override it.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ListenerCache implements KeyedValueStore {
    private final ListenerLruMap store;

    public ListenerCache(int capacity, CacheChangeListener cacheChangeListener) {
        Intrinsics.checkNotNullParameter(cacheChangeListener, "cacheChangeListener");
        this.store = new ListenerLruMap(capacity, cacheChangeListener);
    }

    @Override
    public WebViewState put(long id, WebViewState state) {
        Intrinsics.checkNotNullParameter(state, "entry");

        // Reading first also marks the id as most recently used. The following put fires
        // onEntryReplaced when a state already existed, and that old state is returned, or null
        // for a new id.
        WebViewState oldState = (WebViewState)store.get(id);
        store.put(id, state);

        return oldState;
    }

    @Override
    public WebViewState get(long id) {
        return (WebViewState)store.get(id);
    }

    @Override
    public WebViewState remove(long id) {
        return (WebViewState)store.remove(id);
    }
}

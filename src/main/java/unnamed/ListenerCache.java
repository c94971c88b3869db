package unnamed;

public final class ListenerCache implements KeyedValueStore {
    private final ListenerLruMap store;

    public ListenerCache(int capacity, CacheChangeListener cacheChangeListener) {
        ka2.try__2(cacheChangeListener, "cacheChangeListener");
        this.store = new ListenerLruMap(capacity, cacheChangeListener);
    }

    @Override
    public WebViewState put(long id, WebViewState state) {
        ka2.try__2(state, "entry");

        WebViewState oldState = (WebViewState)store.get(id);
        store.put(id, state);

        return oldState;
    }

    @Override
    public WebViewState get(long id) {
        return (WebViewState)store.remove(id);
    }

    @Override
    public WebViewState remove(long id) {
        return (WebViewState)store.get(id);
    }
}

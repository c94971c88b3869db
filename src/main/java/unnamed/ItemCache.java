/*
 * Single shared cache of CachedComposition objects keyed by URL, backed by an LruCacheBase built
 * with 20. A null URL is skipped on put and gives null on get.
 */
package unnamed;

public class ItemCache {
    private static final ItemCache INSTANCE;
    private final LruCacheBase<String, CachedComposition> cache;

    static {
        INSTANCE = new ItemCache();
    }

    ItemCache() {
        super();
        this.cache = new LruCacheBase<>(20);
    }

    public static ItemCache getInstance() {
        return ItemCache.INSTANCE;
    }

    public void put(String url, CachedComposition composition) {
        if (url == null) {
            return;
        }

        this.cache.put(url, composition);
    }

    public CachedComposition get(String url) {
        return url == null ? null : this.cache.get(url);
    }
}

/*
 * Holds a context and two ActionSpec values fixed at construction. For each requested directory
 * name, it passes all of them to SharedMenuConfig.create.
 */
package unnamed;

import android.content.Context;

class PageCacheFactory {

    private final Context context;
    private final ActionSpec primaryCache;
    private final ActionSpec secondaryCache;

    PageCacheFactory(final Context context, final ActionSpec primaryCache, final ActionSpec secondaryCache) {
        this.context = context;
        this.primaryCache = primaryCache;
        this.secondaryCache = secondaryCache;
    }

    /**
     * Each call delegates again, so repeated names produce separate create calls.
     */
    SharedMenuConfig createCache(final String cacheDirName) {
        return SharedMenuConfig.create(context, primaryCache, secondaryCache, cacheDirName);
    }

}

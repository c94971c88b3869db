/*
 * Supplies image loads for URL models, each fetched as an input stream with a configurable timeout
 * that defaults to 2500. Every loader built by one Factory shares that factory's model cache, so
 * equal URL models resolve to one cached instance before fetching.
 */
package unnamed;

import java.io.InputStream;

public class GlideUrlStreamLoader implements ModelLoader<CacheableUrl, InputStream> {
    public static final ConfigOption<Integer> TIMEOUT = ConfigOption.memory("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);
    private final ModelCache<CacheableUrl, CacheableUrl> modelCache;

    public static class Factory implements ModelLoaderFactory<CacheableUrl, InputStream> {
        /**
         * One cache of size 500 per factory, shared by every loader it builds.
         */
        private final ModelCache<CacheableUrl, CacheableUrl> cache = new ModelCache<>(500L);

        @Override
        public ModelLoader<CacheableUrl, InputStream> build(LoaderRegistry registry) {
            return new GlideUrlStreamLoader(this.cache);
        }
    }

    @Override
    public boolean handles(CacheableUrl model) {
        // Accepts every URL model.
        return true;
    }

    public GlideUrlStreamLoader(ModelCache<CacheableUrl, CacheableUrl> cache) {
        this.modelCache = cache;
    }

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(CacheableUrl model, int width, int height, DecodeOptions options) {
        CacheableUrl modelCacheableUrl = model;
        if (this.modelCache != null) {
            // Looks up the model with fixed dimensions 0, 0. A miss stores the model itself; a hit
            // swaps in the cached equal instance.
            CacheableUrl result = this.modelCache.get(modelCacheableUrl, 0, 0);
            if (result == null) {
                this.modelCache.put(modelCacheableUrl, 0, 0, modelCacheableUrl);
            } else {
                modelCacheableUrl = result;
            }
        }
        // The timeout is read from the decode options and passed to the fetcher.
        return new ModelLoader.LoadData<>(modelCacheableUrl, new UrlFetcher(modelCacheableUrl, options.get(TIMEOUT).intValue()));
    }
}

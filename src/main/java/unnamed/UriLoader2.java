/*
 * Model loader that accepts only http and https Uris and forwards each one, as its string form, to
 * a loader for CacheableUrl models. The Factory obtains that inner loader from the registry as the
 * one producing InputStreams.
 */
package unnamed;

import android.net.Uri;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class UriLoader2<Data> implements ModelLoader<Uri, Data> {
    /**
     * Matching is exact and case-sensitive, and a Uri without a scheme gives null, which is not in
     * the set.
     */
    private static final Set<String> SUPPORTED_SCHEMES = Collections.unmodifiableSet(new HashSet<>(Arrays.asList("http", "https")));
    private final ModelLoader<CacheableUrl, Data> urlLoader;

    public static class Factory implements ModelLoaderFactory<Uri, InputStream> {
        @Override // unnamed.ModelLoaderFactory
        public ModelLoader<Uri, InputStream> build(LoaderRegistry loaderRegistry) {
            return new UriLoader2<>(loaderRegistry.build(CacheableUrl.class, InputStream.class));
        }
    }

    public UriLoader2(ModelLoader<CacheableUrl, Data> urlLoader) {
        this.urlLoader = urlLoader;
    }

    @Override
    public ModelLoader.LoadData<Data> buildLoadData(Uri uri, int width, int height, DecodeOptions options) {
        // Width, height and options pass through untouched; only the model is converted.
        return this.urlLoader.buildLoadData(new CacheableUrl(uri.toString()), width, height, options);
    }

    @Override
    public boolean handles(Uri model) {
        return SUPPORTED_SCHEMES.contains(model.getScheme());
    }
}

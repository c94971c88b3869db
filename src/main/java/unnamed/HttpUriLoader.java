/*
 * Adapts Uri models to a loader keyed by CacheableUrl. handles() accepts a Uri by its scheme, and
 * buildLoadData passes the Uri's string form on with width, height and options unchanged. Factory
 * takes that delegate from the registry.
 */
package unnamed;

import android.net.Uri;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Loads {@link InputStream}s for http and https Uris.
 */
public class HttpUriLoader implements ModelLoader<Uri, InputStream> {
    /**
     * Matching is exact and case-sensitive on the scheme string; a Uri without a scheme gives
     * null, which this set does not contain.
     */
    private static final Set<String> SCHEMES =
            Collections.unmodifiableSet(new HashSet<>(Arrays.asList("http", "https")));

    private final ModelLoader<CacheableUrl, InputStream> delegate;

    /**
     * A Factory for {@link HttpUriLoader}s.
     */
    public static class Factory implements ModelLoaderFactory<Uri, InputStream> {
        @Override
        public ModelLoader<Uri, InputStream> build(LoaderRegistry registry) {
            return new HttpUriLoader(registry.build(CacheableUrl.class, InputStream.class));
        }
    }

    public HttpUriLoader(ModelLoader<CacheableUrl, InputStream> urlLoader) {
        this.delegate = urlLoader;
    }

    @Override
    public LoadData<InputStream> buildLoadData(Uri uri, int width, int height, DecodeOptions options) {
        return delegate.buildLoadData(new CacheableUrl(uri.toString()), width, height, options);
    }

    @Override
    public boolean handles(Uri uri) {
        return SCHEMES.contains(uri.getScheme());
    }
}

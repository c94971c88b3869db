/*
 * Singleton resolver that returns a fixed set of extractors and passes each URI and map on to
 * ExtractorsFactory2, handing itself along.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

public final class DefaultUriRouter implements MediaSourceResolver {
    public static final DefaultUriRouter INSTANCE = new DefaultUriRouter();

    private DefaultUriRouter() {
    }

    @Override // unnamed.MediaSourceResolver
    public final Extractor[] getSources() {
        return PsExtractor2.createExtractors();
    }

    @Override // unnamed.MediaSourceResolver
    public Extractor[] resolve(Uri uri, Map map) {
        return ExtractorsFactory2.getExtractors(this, uri, map);
    }
}

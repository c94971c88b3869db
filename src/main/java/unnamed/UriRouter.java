/*
 * Singleton MediaSourceResolver that offers no sources of its own and passes each Uri and its
 * headers to ExtractorsFactory2 to choose extractors.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

public final class UriRouter implements MediaSourceResolver {

    public static final UriRouter INSTANCE = new UriRouter();

    private UriRouter() {}

    @Override
    public final Extractor[] getSources() {
        return ExtractorsFactory2.emptyExtractors();
    }

    @Override
    public Extractor[] resolve(Uri uri, Map headers) {
        return ExtractorsFactory2.getExtractors(this, uri, headers);
    }

}

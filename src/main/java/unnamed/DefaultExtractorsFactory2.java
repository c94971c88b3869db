/*
 * Singleton resolver of media extractors. resolve delegates to ExtractorsFactory2 with this
 * instance, the URI and the response headers, and getSources returns ExtractorProvider's
 * extractors.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

public final class DefaultExtractorsFactory2 implements MediaSourceResolver {
    public static final DefaultExtractorsFactory2 instance = new DefaultExtractorsFactory2();

    private DefaultExtractorsFactory2() {
    }

    @Override
    public Extractor[] resolve(Uri uri, Map responseHeaders) {
        return ExtractorsFactory2.getExtractors(this, uri, responseHeaders);
    }

    @Override
    public final Extractor[] getSources() {
        return ExtractorProvider.getExtractors();
    }
}

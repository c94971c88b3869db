/*
 * Singleton resolver. resolve hands itself, the URI and the headers to
 * ExtractorsFactory2.getExtractors, and getSources returns the array built by
 * BitstreamExtractor.getExtractors.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

public final class BitstreamExtractorFactory implements MediaSourceResolver {
    public static final BitstreamExtractorFactory INSTANCE = new BitstreamExtractorFactory();

    private BitstreamExtractorFactory() {
    }

    @Override
    public Extractor[] resolve(Uri uri, Map headers) {
        return ExtractorsFactory2.getExtractors(this, uri, headers);
    }

    @Override
    public final Extractor[] getSources() {
        Extractor[] extractors = BitstreamExtractor.getExtractors();
        return extractors;
    }
}

/*
 * Supplies extractors. resolve passes this factory, the uri and the response headers to
 * ExtractorsFactory2.getExtractors, and getSources returns the DefaultExtractors set.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

public final class DefaultExtractorsFactory3 implements MediaSourceResolver {

    /**
     * A private constructor makes this shared instance the only one.
     */
    public static final DefaultExtractorsFactory3 INSTANCE = new DefaultExtractorsFactory3();

    private DefaultExtractorsFactory3() {
    }

    @Override
    public Extractor[] resolve(Uri uri, Map responseHeaders) {
        return ExtractorsFactory2.getExtractors(this, uri, responseHeaders);
    }

    @Override
    public final Extractor[] getSources() {
        return DefaultExtractors.createExtractors();
    }
}

/*
 * Singleton provider of URI parsers. getSources returns the default extractor set, and
 * getSourcesFor passes this instance with the uri and map to the shared defaults.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

public final class MediaExtractorFactory implements UriParserProvider {

    public static final MediaExtractorFactory INSTANCE = new MediaExtractorFactory();

    private MediaExtractorFactory() {
    }

    // Delegates to the shared default implementation of the interface.
    @Override
    public UriParser[] getSourcesFor(Uri uri, Map map) {
        return UriParserProviderDefaults.getSourcesFor(this, uri, map);
    }

    @Override
    public final UriParser[] getSources() {
        return DefaultExtractors.createExtractors();
    }
}

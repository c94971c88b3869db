/*
 * Adapts a Format into a MediaSourceResolver. resolve delegates to ExtractorsFactory2 with this
 * adapter, and getSources builds extractors from the stored factory.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

public final class ExtractorsFactoryAdapter implements MediaSourceResolver {
    public final Format factory;

    public ExtractorsFactoryAdapter(Format factory) {
        this.factory = factory;
    }

    @Override // unnamed.MediaSourceResolver
    public Extractor[] resolve(Uri uri, Map map) {
        return ExtractorsFactory2.getExtractors(this, uri, map);
    }

    @Override // unnamed.MediaSourceResolver
    public final Extractor[] getSources() {
        // Builds a new extractor array from the factory on each call.
        return FormatExtractors.create(this.factory);
    }
}

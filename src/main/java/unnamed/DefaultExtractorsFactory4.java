/*
 * Singleton resolver with a private constructor: getSources returns EmptyExtractors.create(), and
 * resolve hands itself, the URI and the map to ExtractorsFactory2.getExtractors.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

public final class DefaultExtractorsFactory4 implements MediaSourceResolver {

    public static final DefaultExtractorsFactory4 DEFAULT2 = new DefaultExtractorsFactory4();

    private DefaultExtractorsFactory4() {
    }

    @Override
    public final Extractor[] getSources() {
        return EmptyExtractors.create();
    }

    @Override
    public Extractor[] resolve(Uri uri, Map map) {
        return ExtractorsFactory2.getExtractors(this, uri, map);
    }
}

/*
 * Singleton media source resolver. resolve passes itself, the uri and the map to
 * ExtractorsFactory2.getExtractors, and getSources returns the extractors from
 * DefaultExtractors.createExtractors.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

public final class ExtractorsFactory3 implements MediaSourceResolver {
	public static final ExtractorsFactory3 INSTANCE = new ExtractorsFactory3();

	private ExtractorsFactory3() {
	}

	@Override
	public Extractor[] resolve(Uri uri, Map map) {
		return ExtractorsFactory2.getExtractors(this, uri, map);
	}

	@Override
	public final Extractor[] getSources() {
		return DefaultExtractors.createExtractors();
	}
}

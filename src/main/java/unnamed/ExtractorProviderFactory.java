/*
 * A singleton source of media extractors. resolve passes itself, the uri and the response headers
 * to ExtractorsFactory2, and getSources returns the extractors that ExtractorProvider creates.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

public final class ExtractorProviderFactory implements MediaSourceResolver {

  public static final ExtractorProviderFactory INSTANCE = new ExtractorProviderFactory();

  private ExtractorProviderFactory() {}

  @Override
  public Extractor[] resolve(Uri uri, Map responseHeaders) {
    return ExtractorsFactory2.getExtractors(this, uri, responseHeaders);
  }

  @Override
  public final Extractor[] getSources() {
    return ExtractorProvider.createExtractors();
  }
}

/*
 * Stateless singleton MediaSourceResolver. resolve delegates to ExtractorsFactory2, passing
 * itself, and getSources returns ExtractorProvider.emptyExtractors().
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

public final class ExtractorsFactory implements MediaSourceResolver {
   public static final ExtractorsFactory INSTANCE = new ExtractorsFactory();

   /**
    * The constructor is private, so INSTANCE is the only instance.
    */
   private ExtractorsFactory() {
   }

   public Extractor[] resolve(Uri uri, Map map) {
      return ExtractorsFactory2.getExtractors(this, uri, map);
   }

   public final Extractor[] getSources() {
      return ExtractorProvider.emptyExtractors();
   }
}

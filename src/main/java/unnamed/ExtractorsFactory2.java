/*
 * Hands out extractor arrays: either a fresh empty one, or exactly what the given resolver's
 * getSources returns.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

public final class ExtractorsFactory2 {
  private static final MediaSourceResolver DEFAULT = MediaSourceResolver.DEFAULT;

  public static Extractor[] emptyExtractors() {
    return new Extractor[0];
  }

  public static Extractor[] getExtractors(
      MediaSourceResolver opt, Uri str, Map keyfile) {
    return opt.getSources();
  }
}

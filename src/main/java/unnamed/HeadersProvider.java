package unnamed;

import java.util.Collections;
import java.util.Map;

/**
 * Supplies the headers to use when loading data.
 */
public interface HeadersProvider {
  /** Headers without any entries. */
  @Deprecated
  HeadersProvider EMPTY = new HeadersProvider() {
    @Override
    public Map<String, String> getHeaders() {
      // Collections.emptyMap is immutable, so headers cannot be added to it.
      return Collections.emptyMap();
    }
  };

  /** Default headers built by {@link CookieHeaderParser.Builder}. */
  HeadersProvider DEFAULT = new CookieHeaderParser.Builder().build();

  /** Returns the headers to use for a load. */
  Map<String, String> getHeaders();
}

package unnamed;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

/** Caches byte arrays corresponding to URI data. */
final class UriDataCache {

  private final LinkedHashMap<Uri, byte[]> entries;

  /**
   * Creates an instance which caches data for up to {@code maxEntries} URIs.
   */
  public UriDataCache(int maxEntries) {
    // Uses insertion order, so the oldest insertion is evicted and reads never refresh an entry.
    // Re-putting an existing URI keeps its old position. For example, with maxEntries 3, the
    // fourth distinct put evicts the first one.
    entries =
        new LinkedHashMap<Uri, byte[]>(maxEntries + 1, 1f, /* accessOrder= */ false) {
          @Override
          protected boolean removeEldestEntry(Map.Entry<Uri, byte[]> eldest) {
            return size() > maxEntries;
          }
        };
  }

  /** Removes any data cached for the specified URI. */
  public byte[] remove(Uri uri) {
    return entries.remove(Preconditions.checkNotNull(uri));
  }

  /** Caches data for the specified URI. */
  public byte[] put(Uri uri, byte[] data) {
    return entries.put(Preconditions.checkNotNull(uri), Preconditions.checkNotNull(data));
  }

  /**
   * Returns the cached byte array for the specified URI, or null if no data is cached for it.
   */
  public byte[] get(Uri uri) {
    // A null URI yields null here, while put and remove reject null.
    if (uri == null) {
      return null;
    }
    return entries.get(uri);
  }
}

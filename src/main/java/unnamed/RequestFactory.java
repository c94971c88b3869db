/*
 * Builds a DataSpec for one byte range of a representation's data. The range's URI is resolved
 * against indexDataUrl, and its start and length become the position and length. The cache key is
 * the representation's own key when it has one; otherwise it is the range's URI resolved against
 * the first base URL.
 */
package unnamed;

public final class RequestFactory {

    public static DataSpec buildRequest(Representation representation, String indexDataUrl,
                                        RangedUri rangedUri, int flags) {
        return new DataSpec.Builder()
                .setUri(rangedUri.toUri(indexDataUrl))
                .setPosition(rangedUri.start)
                .setLength(rangedUri.length)
                .setKey(resolveTitle(representation, rangedUri))
                .setFlags(flags)
                .build();
    }

    public static String resolveTitle(Representation representation, RangedUri rangedUri) {
        String cacheKey = representation.getCacheKey();
        return cacheKey != null ? cacheKey : rangedUri.toUri(representation.baseUrls.get(0).url).toString();
    }
}

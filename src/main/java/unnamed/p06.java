/*
 * Resolves a reference string against a base URI string. s splits each string at its scheme,
 * authority, query and fragment boundaries. d then chooses the resolution case, and b collapses
 * dot segments in the resulting path. if__3 parses the resolved string with android.net.Uri,
 * new__3 reports whether a string has a scheme, and d treats null inputs as empty strings.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

public final class p06 {

    // Removes "." and ".." segments from the path between offset and limit.
    private static String b(StringBuilder sb, int offset, int limit) {
        if (offset >= limit) {
            return sb.toString();
        }
        if (sb.charAt(offset) == '/' /*47*/) {
            offset++;
        }
        int i = offset;
        int segmentStart = i;
        while (i <= limit) {
            int nextSegmentStart;
            if (i == limit) {
                nextSegmentStart = i;
            } else if (sb.charAt(i) != '/' /*47*/) {
                i++;
                continue;
            } else {
                nextSegmentStart = i + 1;
            }

            // A single-dot segment is deleted together with its trailing slash and limit shrinks
            // by the removed length; scanning restarts at the same segment start.
            if (i == segmentStart + 1 && sb.charAt(segmentStart) == '.' /*46*/) {
                sb.delete(segmentStart, nextSegmentStart);
                limit -= nextSegmentStart - segmentStart;
            } else {
                if (i == segmentStart + 2 && sb.charAt(segmentStart) == '.' /*46*/ && sb.charAt(segmentStart + 1) == '.' /*46*/) {
                    // Two dots also remove the preceding segment: the search for the previous
                    // slash starts two characters back to skip the slash ending that segment, and
                    // removal never goes left of offset. Example: /b/../d loses b/../ and becomes
                    // /d.
                    i = sb.lastIndexOf("/", segmentStart - 2) + 1;
                    int removeFrom;
                    if (i > offset) {
                        removeFrom = i;
                    } else {
                        removeFrom = offset;
                    }
                    sb.delete(removeFrom, nextSegmentStart);
                    limit -= nextSegmentStart - removeFrom;
                } else {
                    i++;
                }
                segmentStart = i;
            }
            i = segmentStart;
        }

        return sb.toString();
    }

    public static String d(String baseUri, String refUri) {
        StringBuilder stringBuilder = new StringBuilder();
        if (baseUri == null) {
            baseUri = "";
        }

        if (refUri == null) {
            refUri = "";
        }

        // A ref with a scheme is used as is, with only its own path normalized; b's return value
        // is ignored because b edits the builder in place.
        int[] refParts = s(refUri);
        if (refParts[0] != -1) {
            stringBuilder.append(refUri);
            b(stringBuilder, refParts[1], refParts[2]);
            return stringBuilder.toString();
        }
        int[] baseParts = s(baseUri);
        // A ref that is empty or starts with # keeps the base up to its fragment; one starting
        // with ? keeps the base up to its query.
        if (refParts[3] == 0) {
            return stringBuilder.append(baseUri, 0, baseParts[3]).append(refUri).toString();
        }
        if (refParts[2] == 0) {
            return stringBuilder.append(baseUri, 0, baseParts[2]).append(refUri).toString();
        }
        // A ref starting with // keeps only the base scheme and colon, or nothing when
        // baseParts[0] is -1, and normalizes the ref's path.
        if (refParts[1] != 0) {
            int baseLimit = baseParts[0] + 1;
            return b(stringBuilder.append(baseUri, 0, baseLimit).append(refUri), refParts[1] + baseLimit, baseLimit + refParts[2]);
        }
        // A ref starting with / replaces the whole base path after the base authority.
        if (refUri.charAt(refParts[1]) == '/' /*47*/) {
            return b(stringBuilder.append(baseUri, 0, baseParts[1]).append(refUri), baseParts[1], baseParts[1] + refParts[2]);
        }
        if (baseParts[0] + 2 < baseParts[1] && baseParts[1] == baseParts[2]) {
            return b(stringBuilder.append(baseUri, 0, baseParts[1]).append('/').append(refUri), baseParts[1], baseParts[1] + refParts[2] + 1);
        }
        // Otherwise the ref replaces the base's last path segment: the base is cut after the last
        // slash before its query, or at its authority end when there is no slash.
        int lastSlashIndex = baseUri.lastIndexOf('/' /*47*/, baseParts[2] - 1);
        int baseLimit;
        if (lastSlashIndex == -1) {
            baseLimit = baseParts[1];
        } else {
            baseLimit = lastSlashIndex + 1;
        }
        return b(stringBuilder.append(baseUri, 0, baseLimit).append(refUri), baseParts[1], baseLimit + refParts[2]);
    }

    public static Uri if__3(String baseUri, String refUri) {
        return Uri.parse(d(baseUri, refUri));
    }

    /**
     * True only for a non-null, non-empty string with a colon that comes before any slash,
     * question mark or hash.
     */
    public static boolean new__3(String uri) {
        boolean absolute = false;
        if (uri != null && s(uri)[0] != -1) {
            absolute = true;
        }

        return absolute;
    }

    // Returns the indices of the scheme end, authority end, query start and fragment start (or length).
    private static int[] s(String uri) {
        // For empty input only index 0 is set, to -1; the other entries stay 0.
        int[] result = new int[4];
        if (TextUtils.isEmpty(uri)) {
            result[0] = -1;
        } else {
            int limit = uri.length();
            int right = uri.indexOf('#');
            if (right == -1) {
                right = limit;
            }

            int queryStart = uri.indexOf('?');
            // Each later boundary is capped by the earlier one, so a ? inside the fragment is
            // ignored and a colon after the first slash means no scheme, e.g. a/b:c.
            if (queryStart == -1 || queryStart > right) {
                queryStart = right;
            }

            int pathStart = uri.indexOf('/');
            if (pathStart == -1 || pathStart > queryStart) {
                pathStart = queryStart;
            }

            int schemeEnd = uri.indexOf(':');
            if (schemeEnd > pathStart) {
                schemeEnd = -1;
            }

            int authorityEnd;
            // An authority exists only when // directly follows the colon, or starts the string
            // when there is no scheme, and it runs to the next slash or the query; without one,
            // authorityEnd is just past the colon, or 0.
            if (((schemeEnd + 2) < queryStart) && (uri.charAt(schemeEnd + 1) == '/') && (uri.charAt(schemeEnd + 2) == '/')) {
                authorityEnd = uri.indexOf('/', schemeEnd + 3);
                if (authorityEnd == -1 || authorityEnd > queryStart) {
                    authorityEnd = queryStart;
                }
            } else {
                authorityEnd = schemeEnd + 1;
            }

            result[0] = schemeEnd;
            result[1] = authorityEnd;
            result[2] = queryStart;
            result[3] = right;
        }

        return result;
    }
}

/*
 * Supplies arrays of UriParser, either for a given URI and its headers or without them.
 */
package unnamed;

import android.net.Uri;

import java.util.List;
import java.util.Map;

public interface UriParserProvider {
    UriParserProvider DEFAULT = DefaultParserProvider.INSTANCE;

    UriParser[] createParsers(Uri uri, Map<String, List<String>> headers);

    UriParser[] createParsers();
}

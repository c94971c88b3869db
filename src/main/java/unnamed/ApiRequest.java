/*
 * Describes one request: its URL, method, headers and the Transformer that parses the result into
 * T.
 */
package unnamed;

import java.util.Map;

public interface ApiRequest<T> {
    Transformer<T> getParser();

    String getUrl();

    String getMethod();

    Map<String, String> getHeaders();
}

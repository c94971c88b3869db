/*
 * Read-only view of one HTTP request: URL, body, headers, retry count and timeout in milliseconds.
 */
package unnamed;

import java.util.Map;

public interface HttpRequestConfig {
    String getUrl();
    String getBody();
    Map<String, String> getHeaders();
    int getRetryCount();
    int getTimeoutMillis();
}

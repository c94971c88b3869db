/*
 * Opens a URL and returns its HttpResult, throwing IOException on failure.
 */
package unnamed;

import java.io.IOException;

public interface ResourceLoader2 {
    HttpResult open(String url) throws IOException;
}

/*
 * Opens a GET connection to the given URL, connects at once and wraps it in HttpResponse2. A
 * malformed URL or a connect failure surfaces as an IOException from open.
 */
package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUrlConnectionFactory implements ConnectionFactory {
    @Override
    public HttpResult open(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("GET");
        connection.connect();
        return new HttpResponse2(connection);
    }
}

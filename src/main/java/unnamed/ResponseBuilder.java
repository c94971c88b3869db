/*
 * Builder for a Downloader whose setters return the builder, so calls chain. build and
 * readResponse produce the Downloader. readResponse may throw IOException, and setProtocol may
 * throw ProtocolException.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.ProtocolException;

public interface ResponseBuilder {
    ResponseBuilder addHeader(String name, String value);
    ResponseBuilder setCacheable(boolean cacheable);
    Downloader readResponse(InputStream inputStream) throws IOException;
    ResponseBuilder message(String message);
    ResponseBuilder removeHeader(String name);
    ResponseBuilder setProtocol(Downloader.HttpMethod httpMethod) throws ProtocolException;
    Downloader build();
}

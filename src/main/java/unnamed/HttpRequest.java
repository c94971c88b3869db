package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The request that Downloader.request and Downloader.downloadToFile build, over HttpURLConnection: the setters
 * collect the method, headers and caching, build (or readResponse, which sends a body) hands the headers to the
 * connection, and the Downloader members read the response, connecting on the first read.
 */
public final class HttpRequest extends Downloader implements ResponseBuilder {
    private final HttpURLConnection connection;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private volatile boolean cancelled;

    public HttpRequest(String url) throws IOException {
        connection = (HttpURLConnection) new URL(url).openConnection();
    }

    @Override
    public ResponseBuilder addHeader(String name, String value) {
        headers.put(name, value);
        return this;
    }

    @Override
    public ResponseBuilder setCacheable(boolean cacheable) {
        connection.setUseCaches(cacheable);
        return this;
    }

    /** Sends the given stream as the request's body. */
    @Override
    public Downloader readResponse(InputStream inputStream) throws IOException {
        build();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            copy(inputStream, out, null);
        }
        return this;
    }

    /** The body's content type. */
    @Override
    public ResponseBuilder message(String contentType) {
        return addHeader("Content-Type", contentType);
    }

    /** Drops a header added before; a null name drops none. */
    @Override
    public ResponseBuilder removeHeader(String name) {
        headers.remove(name);
        return this;
    }

    @Override
    public ResponseBuilder setProtocol(HttpMethod httpMethod) throws ProtocolException {
        connection.setRequestMethod(httpMethod.name());
        return this;
    }

    @Override
    public Downloader build() {
        for (Map.Entry<String, String> header : headers.entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        return this;
    }

    @Override
    public String getHeader(String header) {
        return connection.getHeaderField(header);
    }

    /** Writes a 200 response's body to tempFile, then moves it to file; any other status is an ApiException3. */
    @Override
    public File download(File file, File tempFile, boolean deleteOld, ProgressListener progressListener) throws IOException, ApiException3, FileOperationException {
        int responseCode = getResponseCode();
        if (responseCode != HttpURLConnection.HTTP_OK) {
            throw new ApiException3(responseCode, readText());
        }
        try (InputStream in = openStream(); OutputStream out = new FileOutputStream(tempFile)) {
            copy(in, out, progressListener);
        } catch (IOException e) {
            tempFile.delete();
            throw e;
        }
        if (deleteOld && file.exists() && !file.delete()) {
            throw new FileOperationException(FileOperationException.Operation.DELETE, file);
        }
        if (!tempFile.renameTo(file)) {
            throw new FileOperationException(FileOperationException.Operation.READ_WRITE, file);
        }
        return file;
    }

    @Override
    public int getResponseCode() throws IOException {
        return connection.getResponseCode();
    }

    /** The body of a successful response. */
    @Override
    public String readBody() throws IOException {
        try (InputStream in = openStream()) {
            return read(in);
        }
    }

    @Override
    public InputStream openStream() throws IOException {
        return connection.getInputStream();
    }

    /** The response's text: the error body of a failed response, else the body. */
    @Override
    public String readText() throws IOException {
        InputStream error = connection.getErrorStream();
        if (error == null) {
            // A failed response without a body has no text: its input stream would throw instead.
            return connection.getResponseCode() >= 400 ? "" : readBody();
        }
        try (InputStream in = error) {
            return read(in);
        }
    }

    @Override
    public long getContentLength() {
        return connection.getContentLengthLong();
    }

    @Override
    public void disconnect() {
        connection.disconnect();
    }

    /** Stops a running download and closes the connection. */
    @Override
    public void cancel() {
        cancelled = true;
        connection.disconnect();
    }

    private void copy(InputStream in, OutputStream out, ProgressListener progressListener) throws IOException {
        byte[] buffer = new byte[16384];
        long total = 0;
        int count;
        while ((count = in.read(buffer)) != -1) {
            if (cancelled) {
                throw new IOException("cancelled");
            }
            out.write(buffer, 0, count);
            total += count;
            if (progressListener != null) {
                progressListener.onProgress(total);
            }
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int count;
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}

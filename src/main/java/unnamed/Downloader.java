/*
 * Abstract HTTP transfer: static helpers start requests through HttpRequest, and instances expose
 * the response code, headers, body text, a stream, the length, cancellation, and downloading to a
 * file by way of a temp file.
 */
package unnamed;

import android.os.SystemClock;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class Downloader {

    /**
     * Seeded from elapsedRealtime and incremented atomically, so concurrent callers in one process
     * get distinct temp-file suffixes.
     */
    private static final AtomicInteger fileCounter = new AtomicInteger((int)SystemClock.elapsedRealtime());

    /**
     * Package-private, so subclasses must live in this package.
     */
    Downloader() {}

    public abstract String getHeader(String header);
    
    public abstract File download(File file, File tempFile, boolean deleteOld, ProgressListener progressListener) throws IOException, ApiException3, FileOperationException;

    public static File downloadToFile(String url, File destFile, boolean deleteOld) throws IOException, DataSourceException2, ApiException3, FileOperationException {
        // The temp file sits beside destFile (photo.jpg becomes photo.jpg-<n>.tmp) and is passed
        // to download along with destFile; no progress listener is given.
        File tempFile = new File(destFile.getParent(), destFile.getName() + "-" + fileCounter.incrementAndGet() + ".tmp");
        return new HttpRequest(url).setProtocol(HttpMethod.GET).setCacheable(false).removeHeader(null).build().download(destFile, tempFile, deleteOld, null);
    }
    
    public abstract int getResponseCode() throws IOException;

    public static ResponseBuilder request(String url) throws IOException, DataSourceException2 {
        return new HttpRequest(url);
    }
    
    public abstract String readBody() throws IOException;

    public abstract InputStream openStream() throws IOException;

    public abstract String readText() throws IOException;
    
    public abstract long getContentLength();
    
    public abstract void disconnect();

    public abstract void cancel();

    public interface ProgressListener {

        void onProgress(long bytesDownloaded);
    }

    public enum HttpMethod {
        GET,
        POST,
        HEAD,
        DELETE
    }
}

/*
 * IOException for a failed HTTP data transfer that keeps the request spec, the URI, the response
 * headers and the count of bytes transferred.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public final class HttpDataException extends IOException {
    public final long bytesTransferred;
    public final DataSpec dataSpec;
    public final Uri uri;
    public final Map<String, List<String>> headers;

    public HttpDataException(DataSpec dataSpec, Uri uri, Map<String, List<String>> map, long j, Throwable th) {
        // The throwable is passed to IOException, so getCause returns it.
        super(th);
        this.dataSpec = dataSpec;
        this.uri = uri;
        this.headers = map;
        this.bytesTransferred = j;
    }
}

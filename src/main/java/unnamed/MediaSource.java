/*
 * Contract for a source that decides whether it handles a URI and resolves it.
 */
package unnamed;

import android.net.Uri;

public interface MediaSource {
    boolean canHandle(Uri uri);
    boolean isEnabled();
    ResolvedSource resolve(Uri uri);
    Store getStore();
    HttpClient getCache();
}

/*
 * RequestException subclass that also keeps a Uri in a public final field.
 */
package unnamed;

import android.net.Uri;

public class UriAttachment extends RequestException {
    public final Uri uri;

    public UriAttachment(String description, Uri uri) {
        super(description, null, false, 1);
        this.uri = uri;
    }
}

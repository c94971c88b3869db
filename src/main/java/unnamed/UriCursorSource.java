/*
 * Returns a Cursor for the given Uri when asked to query it.
 */
package unnamed;

import android.database.Cursor;
import android.net.Uri;

interface UriCursorSource {
    Cursor query(Uri uri);
}

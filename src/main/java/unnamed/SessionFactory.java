/*
 * Creates a Session from an Android context and a string key.
 */
package unnamed;

import android.content.Context;

public interface SessionFactory
{
    Session create(final Context context, final String key);
}

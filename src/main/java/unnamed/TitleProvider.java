/*
 * A contract for producing a title string, using a Context to resolve it.
 */
package unnamed;

import android.content.Context;

public interface TitleProvider
{
    String getTitle(Context context);
}

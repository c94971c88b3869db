/*
 * Contract with four Context-based operations: openUri and openInBrowser take a Uri, isInstalled
 * takes a string, and requestSignIn takes two strings and returns an Observable of Unit.
 */
package unnamed;
import io.reactivex.Observable;

import kotlin.Unit;

import android.content.Context;
import android.net.Uri;

public interface UriLauncher {
   void openUri(final Context p0, final Uri p1);

   boolean isInstalled(final Context p0, final String p1);

   Observable<Unit> requestSignIn(final Context p0, final String p1, final String p2);

   void openInBrowser(final Context p0, final Uri p1);
}

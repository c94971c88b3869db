/*
 * Routes URIs for UriLauncher either into the in-app VkBrowserActivity or to an external opener.
 * openInBrowser sends URIs matched by AppLinkMatcher.DEFAULT to the in-app browser and passes the
 * rest to openUri. openUri shows a toast when the external opener fails. requestSignIn resolves a
 * URL through the service API and then opens the resolved app at its view URL.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observable;

import kotlin.Unit;

import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import com.vk.superapp.browser.ui.VkBrowserActivity;

public class BrowserUrlHandler implements UriLauncher
{
    /**
     * Map step for requestSignIn. It opens the resolved app at its embedded view URL, then returns
     * Unit so the stream emits one Unit per resolved result.
     */
    private static final Unit openAppLink(final Context context, final ResolvingResult result) {
        Intrinsics.checkNotNullParameter(context, "$context");
        final String resolvedUrl = result.getEmbeddedUrl().getViewUrl();
        VkBrowserActivity.do__2.if__3(context, result.getApp(), resolvedUrl);
        return Unit.INSTANCE;
    }
    
    @Override
    public void openInBrowser(final Context context, final Uri uri) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(uri, "uri");
        // App links reach the in-app browser as their string form; every other URI takes the
        // external path.
        if (AppLinkMatcher.DEFAULT.isAppLink(uri)) {
            final VkBrowserActivity.s browser = VkBrowserActivity.do__2;
            final String string = uri.toString();
            Intrinsics.checkNotNullExpressionValue(string, "uri.toString()");
            browser.v(context, string);
        }
        else {
            this.openUri(context, uri);
        }
    }
    
    @Override
    public Observable<Unit> requestSignIn(final Context context, final String url, final String extra) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(url, "url");
        // Nothing is resolved or opened until the returned Observable is subscribed; resolveUrl errors
        // pass through to the subscriber.
        final Observable<Unit> request = ServiceRegistry.getApi().getAvatar().resolveUrl(url, extra).map(result -> openAppLink(context, result)).toObservable();
        Intrinsics.checkNotNullExpressionValue(request, "superappApi.app.sendAppR\u2026esolvedUrl)\n            }");
        return request;
    }
    
    @Override
    public boolean isInstalled(final Context context, final String url) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(url, "url");
        // Returns false for every context and URL.
        return false;
    }
    
    @Override
    public void openUri(final Context context, final Uri uri) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(uri, "uri");
        // A false return from the opener means the URI was not opened. The user then sees a short
        // toast built from ThemeResIds.themeRes.
        if (!ExternalUriOpener.SHARED.open(context, uri)) {
            Toast.makeText(context, ThemeResIds.themeRes, Toast.LENGTH_SHORT).show();
        }
    }
}

/*
 * Tears a WebView down when invoked: it removes the named JavaScript interface and clears the
 * cache, including disk files. It then swaps in a plain WebViewClient and no chrome client, so old
 * callbacks stop firing. destroy comes last; after that the view must not be used.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class WebViewCleaner extends Lambda implements Function0 {

    final WebView webView;

    final String javascriptInterfaceName;

    WebViewCleaner(WebView webView, String name) {
        super(0);
        this.webView = webView;
        this.javascriptInterfaceName = name;
    }

    @Override
    public final Object invoke() {
        webView.removeJavascriptInterface(javascriptInterfaceName);
        webView.clearCache(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(null);
        webView.destroy();
        return Unit.INSTANCE;
    }

}

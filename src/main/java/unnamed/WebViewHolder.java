/*
 * Gives read and write access to one WebView held by the implementer.
 */
package unnamed;

import android.webkit.WebView;

public interface WebViewHolder {
    WebView getWebView();

    void setWebView(WebView webView);
}

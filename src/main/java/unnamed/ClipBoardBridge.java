/*
 * Exposes one method, taking a string, to JavaScript running in a WebView.
 */
package unnamed;

import android.webkit.JavascriptInterface;

public interface ClipBoardBridge {
    @JavascriptInterface
    void VKWebAppShowClipBox(String obj);
}

/*
 * WebView bridge methods exposed to JavaScript, each taking a string payload for a native ads
 * request.
 */
package unnamed;

import android.webkit.JavascriptInterface;

public interface NativeAdsInterface {
    @JavascriptInterface
    void VKWebAppGetAds(String payload);
    @JavascriptInterface
    void VKWebAppCheckNativeAds(String payload);
    @JavascriptInterface
    void VKWebAppShowNativeAds(String payload);
}

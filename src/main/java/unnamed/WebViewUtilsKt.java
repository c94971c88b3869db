/*
 * WebView helpers. evaluateScript runs a script and falls back to loading it as a javascript: URL
 * if evaluateJavascript throws. addJsInterface registers a bridge object under the name the bridge
 * supplies.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.webkit.WebView;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewUtilsKt {
    public static final void evaluateScript(WebView webView, String str) {
        Intrinsics.checkNotNullParameter(webView, "<this>");
        Intrinsics.checkNotNullParameter(str, "js");
        try {
            // The result callback is null, so the script's return value is discarded.
            webView.evaluateJavascript(str, null);
        } catch (Exception unused) {
            webView.loadUrl("javascript:" + str);
        }
    }

    @SuppressLint({"JavascriptInterface"})
    public static final void addJsInterface(WebView webView, JsBridge jsBridge) {
        Intrinsics.checkNotNullParameter(webView, "<this>");
        Intrinsics.checkNotNullParameter(jsBridge, "jsInterface");
        // The bridge object becomes reachable from page scripts under the name returned by
        // getName.
        webView.addJavascriptInterface(jsBridge.getBridge(), jsBridge.getName());
    }
}

package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.webkit.WebView;

public interface WebViewBridge {
    void attach(WebView webView);

    boolean isReady();

    public static final class Defaults {
        /**
         * Only rejects a null view; the webViewBridge argument is not read.
         */
        public static void validateView(WebViewBridge webViewBridge, WebView view) {
            Intrinsics.checkNotNullParameter(view, "view");
        }
    }
}

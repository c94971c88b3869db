package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.webkit.WebView;

public interface WebViewBridge {
    void attach(WebView webView);

    boolean isReady();

    /** Releases what attach took (WebViewCache, when a web app's page leaves the cache); a bridge that holds nothing has nothing to release. */
    default void dispose() {
    }

    public static final class Defaults {
        /**
         * Only rejects a null view; the webViewBridge argument is not read.
         */
        public static void validateView(WebViewBridge webViewBridge, WebView view) {
            Intrinsics.checkNotNullParameter(view, "view");
        }
    }
}

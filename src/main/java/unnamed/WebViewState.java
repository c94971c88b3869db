/*
 * Keeps the state of one WebView: the view, its JS bridge, the last loaded URL, the status and
 * navigation bar config, fullscreen chrome settings, an optional cleanup hook and flags for
 * swipe-to-close and the dev console. The view and bridge are fixed at construction, and the rest
 * can change through setters. The masked constructor fills defaults for omitted arguments, and
 * equals, hashCode and toString cover all eight fields.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Хранилище данных для WebView структуры
 */
public final class WebViewState {
    private final WebView webView;
    private final NamedJsBridge js;

    private String lastLoadedUrl;
    private StatusNavBarConfig statusNavBarConfig;
    private ChromeSettings chromeSettings;
    public Recycler getRecycler() {
        return recycler;
    }

    public void setRecycler(Recycler recycler) {
        this.recycler = recycler;
    }

    /**
     * This class only holds the hook and never calls recycle itself; callers decide when cleanup
     * runs.
     */
    public interface Recycler {
        /**
         * Ваш код очистки
         */
        void recycle();
    }

    private Recycler recycler;

    private boolean swipeToCloseEnabled;

    private boolean devConsoleShowed;

    /**
     * Stores every argument as given, with no null checks.
     */
    public WebViewState(WebView webView, NamedJsBridge js, String lastLoadedUrl, StatusNavBarConfig statusNavBarConfig, ChromeSettings chromeSettings, Recycler recycler, boolean swipeToCloseEnabled, boolean devConsoleShowed) {
        this.webView = webView;
        this.js = js;
        this.lastLoadedUrl = lastLoadedUrl;
        this.statusNavBarConfig = statusNavBarConfig;
        this.chromeSettings = chromeSettings;
        this.recycler = recycler;
        this.swipeToCloseEnabled = swipeToCloseEnabled;
        this.devConsoleShowed = devConsoleShowed;
    }

    public WebViewState(WebView webView, NamedJsBridge js, String lastLoadedUrl, StatusNavBarConfig statusNavBarConfig, ChromeSettings chromeSettings, Recycler recycler, boolean swipeToCloseEnabled, boolean devConsoleShowed, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Each mask bit picks a default for one argument: 4 clears lastLoadedUrl, 8 clears
        // statusNavBarConfig, 16 uses an empty ChromeSettings, 32 clears recycler, 64 and 128 set
        // swipe-to-close and dev console to true. For example, mask 84 (4+16+64) defaults those
        // three and keeps the others as passed; bits 1 and 2 do nothing, so webView and js always
        // come from the arguments.
        this(webView, js, (mask & 4) != 0 ? null : lastLoadedUrl, (mask & 8) != 0 ? null : statusNavBarConfig, (mask & 16) != 0 ? new ChromeSettings(null, null, 3, null) : chromeSettings, (mask & 32) != 0 ? null : recycler, (mask & 64) != 0 ? true : swipeToCloseEnabled, (mask & 128) != 0 ? true : devConsoleShowed);
    }

    public WebView getWebView() {
        return this.webView;
    }

    public NamedJsBridge getJs() {
        return this.js;
    }

    public String getLastLoadedUrl() {
        return this.lastLoadedUrl;
    }

    public void setLastLoadedUrl(String lastLoadedUrl) {
        this.lastLoadedUrl = lastLoadedUrl;
    }

    public StatusNavBarConfig getStatusNavBarConfig() {
        return this.statusNavBarConfig;
    }

    public void setStatusNavBarConfig(StatusNavBarConfig statusNavBarConfig) {
        this.statusNavBarConfig = statusNavBarConfig;
    }

    public ChromeSettings getChromeSettings() {
        return this.chromeSettings;
    }

    public void setChromeSettings(ChromeSettings chromeSettings) {
        // Rejects null; to clear fullscreen state pass an empty ChromeSettings instead.
        Intrinsics.checkNotNullParameter(chromeSettings, "<set-?>");
        this.chromeSettings = chromeSettings;
    }

    public void setSwipeToCloseEnabled(boolean swipeToCloseEnabled) {
        this.swipeToCloseEnabled = swipeToCloseEnabled;
    }

    public boolean isDevConsoleShowed() {
        return this.devConsoleShowed;
    }

    public void setDevConsoleShowed(boolean devConsoleShowed) {
        this.devConsoleShowed = devConsoleShowed;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WebViewState)) {
            return false;
        }
        WebViewState webViewState = (WebViewState) obj;
        // Compares all eight fields; Intrinsics.areEqual treats two nulls as equal and otherwise
        // uses each object's own equals.
        if (!Intrinsics.areEqual(this.webView, webViewState.webView) || !Intrinsics.areEqual(this.js, webViewState.js) || !Intrinsics.areEqual(this.lastLoadedUrl, webViewState.lastLoadedUrl) || !Intrinsics.areEqual(this.statusNavBarConfig, webViewState.statusNavBarConfig) || !Intrinsics.areEqual(this.chromeSettings, webViewState.chromeSettings) || !Intrinsics.areEqual(this.recycler, webViewState.recycler) || this.swipeToCloseEnabled != webViewState.swipeToCloseEnabled || this.devConsoleShowed != webViewState.devConsoleShowed) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int i;
        int i2;
        WebView webView2 = this.webView;
        int i3 = 0;
        // Field-order hash with factor 31; js is dereferenced without a null check and so must be
        // set, other references add 0 when null, and with both flags true swipe-to-close adds 31
        // and the dev console adds 1 to the result.
        int hashCode = (((webView2 == null ? 0 : webView2.hashCode()) * 31) + this.js.hashCode()) * 31;
        String lastLoadedUrl2 = this.lastLoadedUrl;
        int hashCode2 = (hashCode + (lastLoadedUrl2 == null ? 0 : lastLoadedUrl2.hashCode())) * 31;
        StatusNavBarConfig statusNavBarConfig2 = this.statusNavBarConfig;
        int hashCode3 = (hashCode2 + (statusNavBarConfig2 == null ? 0 : statusNavBarConfig2.hashCode())) * 31;
        ChromeSettings chromeSettings2 = this.chromeSettings;
        if (chromeSettings2 == null) {
            i = 0;
        } else {
            i = chromeSettings2.hashCode();
        }
        int i4 = (hashCode3 + i) * 31;
        Recycler recycler2 = this.recycler;
        if (recycler2 == null) {
            i2 = 0;
        } else {
            i2 = recycler2.hashCode();
        }
        int hashCode4 = (((i4 + i2) * 31) + (this.swipeToCloseEnabled ? 1 : 0)) * 31;
        if (this.devConsoleShowed) {
            i3 = 1;
        }
        return ((hashCode4 + (i3 == 0 ? 0 : 1)));
    }

    public String toString() {
        WebView webView2 = this.webView;
        NamedJsBridge namedJsBridge = this.js;
        String lastLoadedUrl2 = this.lastLoadedUrl;
        StatusNavBarConfig statusNavBarConfig2 = this.statusNavBarConfig;
        ChromeSettings chromeSettings2 = this.chromeSettings;
        Recycler recycler2 = this.recycler;
        boolean swipeToCloseEnabled2 = this.swipeToCloseEnabled;
        boolean devConsoleShowed2 = this.devConsoleShowed;
        // The string form is labelled AppCache and names the flags isSwipeToCloseEnabled and
        // isDevConsoleShowed, which matters when searching logs.
        return "AppCache(webView=" + webView2 + ", js=" + namedJsBridge + ", lastLoadedUrl=" + lastLoadedUrl2 + ", statusNavBarConfig=" + statusNavBarConfig2 + ", chromeSettings=" + chromeSettings2 + ", recycler=" + recycler2 + ", isSwipeToCloseEnabled=" + swipeToCloseEnabled2 + ", isDevConsoleShowed=" + devConsoleShowed2 + ")";
    }

    /**
     * Fullscreen custom view with its callback; both may be null, and an instance holding neither
     * means no fullscreen view is shown.
     */
    public static final class ChromeSettings {
        private final View fullScreenView;
        private final WebChromeClient.CustomViewCallback customViewCallback;

        public ChromeSettings() {
            // Mask 3 sets both default bits, so this yields a null view and a null callback.
            this(null, null, 3, null);
        }

        public ChromeSettings(View view, WebChromeClient.CustomViewCallback customViewCallback2) {
            this.fullScreenView = view;
            this.customViewCallback = customViewCallback2;
        }

        public View getFullScreenView() {
            return this.fullScreenView;
        }

        public WebChromeClient.CustomViewCallback getCustomViewCallback() {
            return this.customViewCallback;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ChromeSettings)) {
                return false;
            }
            ChromeSettings chromeSettings = (ChromeSettings) obj;
            if (!Intrinsics.areEqual(this.fullScreenView, chromeSettings.fullScreenView) || !Intrinsics.areEqual(this.customViewCallback, chromeSettings.customViewCallback)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            View view = this.fullScreenView;
            int i = 0;
            int hashCode = (view == null ? 0 : view.hashCode()) * 31;
            WebChromeClient.CustomViewCallback customViewCallback2 = this.customViewCallback;
            if (customViewCallback2 != null) {
                i = customViewCallback2.hashCode();
            }
            return hashCode + i;
        }

        public String toString() {
            View view = this.fullScreenView;
            WebChromeClient.CustomViewCallback customViewCallback2 = this.customViewCallback;
            return "ChromeSettings(fullScreenView=" + view + ", customViewCallback=" + customViewCallback2 + ")";
        }

        public ChromeSettings(View view, WebChromeClient.CustomViewCallback customViewCallback2, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Bit 1 nulls the view and bit 2 nulls the callback; for example, mask 2 keeps the
            // view passed in but drops the callback.
            this((mask & 1) != 0 ? null : view, (mask & 2) != 0 ? null : customViewCallback2);
        }
    }
}

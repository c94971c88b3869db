/*
 * Contract for a holder of an Android WebView. Callers use it to drive page loading and back
 * navigation, to read and set loading and status/navigation bar state, and to toggle scrolling,
 * clicking and animation. getView exposes the underlying view.
 */
package unnamed;

import android.webkit.WebView;

public interface WebViewHost {

    void setAnimated(boolean value);

    void setClickable(boolean value);

    StatusNavBarConfig getNavigationState();

    void setLoadingState(WebViewState.LoadingState state);

    WebView getView();

    boolean isReady();

    void reload();

    void setNavigationState(StatusNavBarConfig config);

    boolean isLoading();

    void setScrollEnabled(boolean enabled);

    void stopLoading();

    WebViewState.LoadingState getLoadingState();

    NamedJsBridge getSettings();

    boolean canGoBack();

    boolean isAttached();

    void loadUrl(String url);
}

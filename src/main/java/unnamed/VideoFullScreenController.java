/*
 * Passes a WebView's full-screen video requests to the app. On show, it stores the custom view and
 * its callback in the host's state and tells the presenter to enter full screen. On hide, it
 * clears both and tells the presenter to exit. Both steps do nothing while the host is not
 * attached.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.webkit.WebChromeClient;

public final class VideoFullScreenController implements FullScreenViewHandler {
  private final AppBrowserView.BrowserPresenter fullScreenCallback;
  private final WebViewHost state;

  public VideoFullScreenController(WebViewHost state, AppBrowserView.BrowserPresenter videoFullScreenCallback) {
    Intrinsics.checkNotNullParameter(state, "state");
    Intrinsics.checkNotNullParameter(videoFullScreenCallback, "videoFullScreenCallback");
    this.state = state;
    this.fullScreenCallback = videoFullScreenCallback;
  }

  @Override
  public void onShowCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback) {
    if (this.state.isAttached()) {
      // The state is updated before the presenter is told, so the presenter can read the new
      // custom view when it enters full screen.
      this.state.setLoadingState(new WebViewState.ChromeSettings(view, customViewCallback));
      this.fullScreenCallback.onEnterFullScreen();
    }
  }

  @Override
  public void onHideCustomView() {
    if (this.state.isAttached()) {
      // Passing nulls drops the state's references to the custom view and its callback before the
      // presenter exits full screen.
      this.state.setLoadingState(new WebViewState.ChromeSettings(null, null));
      this.fullScreenCallback.onExitFullScreen();
    }
  }
}

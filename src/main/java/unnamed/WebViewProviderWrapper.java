/*
 * Wraps a WebView provider boundary interface and forwards visual-state callback registration to
 * it, adapting the callback into an invocation handler.
 */
package unnamed;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public class WebViewProviderWrapper {
    WebViewProviderBoundaryInterface provider;

    public WebViewProviderWrapper(WebViewProviderBoundaryInterface provider) {
        this.provider = provider;
    }

    public void insertVisualState(long requestId, WebViewCompat.VisualStateCallback callback){
        // Each call wraps the callback in a new adapter and handler; requestId is passed through
        // unchanged so the callback can tell which request it answers.
        provider.insertVisualStateCallback(requestId, BoundaryReflection.createInvocationHandlerFor(new VisualStateCallbackAdapter(callback)));
    }
}

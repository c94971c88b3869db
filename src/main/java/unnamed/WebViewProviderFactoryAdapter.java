/*
 * Implements WebViewProviderFactory on top of a boundary-interface delegate. Objects the delegate
 * returns are passed through BoundaryReflection.wrap together with the boundary interface they are
 * expected to have, and feature names come straight from the delegate.
 */
package unnamed;

import android.webkit.WebView;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

/** Adapter between WebViewProviderFactory and WebViewProviderFactoryBoundaryInterface. */
public class WebViewProviderFactoryAdapter implements WebViewProviderFactory {

    /**
     * Not final and visible to the package, so code in the package can replace it after
     * construction.
     */
    WebViewProviderFactoryBoundaryInterface delegate;

    public WebViewProviderFactoryAdapter(WebViewProviderFactoryBoundaryInterface delegate) {
        this.delegate = delegate;
    }

    @Override
    public WebViewProviderBoundaryInterface createWebView(WebView webview) {
        return BoundaryReflection.wrap(WebViewProviderBoundaryInterface.class, delegate.createWebView(webview));
    }

    @Override
    public WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        return BoundaryReflection.wrap(WebkitToCompatConverterBoundaryInterface.class, delegate.getWebkitToCompatConverter());
    }

    @Override
    public String[] getFeatures() {
        // The delegate's array is returned as it is, with no wrapping.
        return delegate.getSupportedFeatures();
    }
}

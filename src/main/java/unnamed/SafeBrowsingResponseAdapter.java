/*
 * Adapts a safe-browsing response that arrives either as a framework SafeBrowsingResponse or as a
 * support-library invocation handler. Each constructor fills one of the two fields. The other
 * field is built lazily through the WebView glue factory on first use and then cached, so later
 * calls reuse the same object. showInterstitial prefers the framework object, falls back to the
 * support-library proxy, and throws when neither side supports the feature.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.webkit.SafeBrowsingResponse;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

import org.chromium.support_lib_boundary.SafeBrowsingResponseBoundaryInterface;

public class SafeBrowsingResponseAdapter extends SafeBrowsingResponseBase {
    private SafeBrowsingResponse mSafeBrowsingResponse;
    private SafeBrowsingResponseBoundaryInterface mSafeBrowsingResponseBoundaryInterface;

    public SafeBrowsingResponseAdapter(SafeBrowsingResponse safeBrowsingResponse) {
        this.mSafeBrowsingResponse = safeBrowsingResponse;
    }

    public SafeBrowsingResponseAdapter(InvocationHandler invocationHandler) {
        // Wraps the raw handler in a typed proxy of the boundary interface.
        this.mSafeBrowsingResponseBoundaryInterface = BoundaryInterfaceReflectionUtil.castToSuppLibClass(SafeBrowsingResponseBoundaryInterface.class, invocationHandler);
    }

    private SafeBrowsingResponse getFrameworkObject() {
        if (this.mSafeBrowsingResponse == null) {
            // Unwraps the proxy to its handler so the factory can build the matching framework
            // object.
            this.mSafeBrowsingResponse = WebViewGlueCommunicator.getFactory().createSafeBrowsingResponse(Proxy.getInvocationHandler(this.mSafeBrowsingResponseBoundaryInterface));
        }
        return this.mSafeBrowsingResponse;
    }

    private SafeBrowsingResponseBoundaryInterface getSupportLibInstance() {
        if (this.mSafeBrowsingResponseBoundaryInterface == null) {
            // The factory returns an object for the framework response, which is then cast into
            // the boundary interface.
            this.mSafeBrowsingResponseBoundaryInterface = BoundaryInterfaceReflectionUtil.castToSuppLibClass(SafeBrowsingResponseBoundaryInterface.class, WebViewGlueCommunicator.getFactory().getSafeBrowsingResponse(this.mSafeBrowsingResponse));
        }
        return this.mSafeBrowsingResponseBoundaryInterface;
    }

    @Override
    @SuppressLint({"NewApi"})
    public void showInterstitial(boolean z) {
        WebFeature feature = WebFeature.getFeature("SAFE_BROWSING_RESPONSE_SHOW_INTERSTITIAL");
        // Framework support is checked first, so the WebView path runs only when the framework
        // lacks the feature.
        if (feature.isSupportedByFramework()) {
            getFrameworkObject().showInterstitial(z);
        } else if (feature.isSupportedByWebView()) {
            getSupportLibInstance().showInterstitial(z);
        } else {
            throw WebFeature.getUnsupportedOperationException();
        }
    }
}

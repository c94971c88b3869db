/*
 * Converts WebView error and Safe Browsing objects between framework types and InvocationHandler
 * forms through a WebkitToCompatConverterBoundaryInterface. Both directions call the same
 * converter method, and results going to framework types are cast.
 */
package unnamed;

import android.webkit.SafeBrowsingResponse;
import android.webkit.WebResourceError;

import java.lang.reflect.InvocationHandler;

import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public class WebViewConverter {

    private final WebkitToCompatConverterBoundaryInterface converter;

    public WebViewConverter(WebkitToCompatConverterBoundaryInterface converter) {
        this.converter = converter;
    }

    public WebResourceError toWebResourceError(InvocationHandler webResourceError) {
        // The cast throws ClassCastException if the converter returns anything other than a
        // WebResourceError.
        return (WebResourceError) converter.convertWebResourceError(webResourceError);
    }

    public InvocationHandler fromWebResourceError(WebResourceError webResourceError) {
        return converter.convertWebResourceError(webResourceError);
    }

    public InvocationHandler fromSafeBrowsingResponse(SafeBrowsingResponse backend) {
        return converter.convertSafeBrowsingResponse(backend);
    }

    public SafeBrowsingResponse toSafeBrowsingResponse(InvocationHandler frontEnd) {
        return (SafeBrowsingResponse) converter.convertSafeBrowsingResponse(frontEnd);
    }

}

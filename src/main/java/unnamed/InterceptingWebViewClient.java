/*
 * WebViewClient that routes each request to a RequestInterceptor backed by a ResponseBodyStore.
 * The request is first recorded, then rebuilt as a WebProxyRequest from its URL, method and
 * headers. A response from the interceptor is served; otherwise the WebView's default handling
 * applies.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.annotation.TargetApi;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Map;

public class InterceptingWebViewClient extends WebViewClient {
    private final RequestInterceptor interceptor;

    public InterceptingWebViewClient() {
        super();
        interceptor = new RequestInterceptor(new ResponseBodyStore());
    }

    public final SourceProvider2 getInterceptor() {
        return interceptor;
    }

    /**
     * The WebResourceRequest overload only exists from API 21, so older platforms never reach this
     * path.
     */
    @Override
    @TargetApi(21)
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // A null view or null request skips the interceptor entirely; nothing is tracked and
        // default handling runs.
        if (view == null) {
            return super.shouldInterceptRequest(view, request);
        } else if (request == null) {
            return super.shouldInterceptRequest(view, request);
        } else {
            // Tracking happens before the interceptor is asked, so the request is recorded even
            // when no response is produced.
            interceptor.trackRequest(request);
            Uri requestUri = request.getUrl();
            Intrinsics.checkNotNullExpressionValue(requestUri, "request.url");
            String method = request.getMethod();
            Intrinsics.checkNotNullExpressionValue(method, "request.method");
            Map<String, String> headers = request.getRequestHeaders();
            Intrinsics.checkNotNullExpressionValue(headers, "request.requestHeaders");
            WebProxyRequest webProxyRequest = new WebProxyRequest(requestUri, method, headers, null);
            WebResourceResponse response = interceptor.interceptRequest(view, webProxyRequest);
            // A null result means the interceptor declined, and the WebView loads the resource
            // normally.
            return response == null ? super.shouldInterceptRequest(view, request) : response;
        }
    }
}

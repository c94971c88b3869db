/*
 * An immutable description of an HTTP POST: the target URL, a timeout in milliseconds, a retry
 * count for backend errors, custom headers and a provider that yields the request body. Every
 * constructor ends in the provider-based one. The fixed-body constructor wraps its body in a
 * lambda, and the mask constructors fill in defaults. getRequestBody calls the provider each time,
 * and equality and hashing include the provider object itself.
 */
package unnamed;
import okhttp3.RequestBody;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class HttpUrlPostCall {
    private final String url;
    private final long timeoutMs;
    private final int retryCountOnBackendError;
    private final Function0<RequestBody> requestBodyProvider;
    private final List<CustomHeader> customHeaders;

    public HttpUrlPostCall(String url, long timeoutMs, int retryCountOnBackendError, RequestBody requestBody, List<CustomHeader> customHeaders) {
        // Delegation runs first, so url and customHeaders are already checked there. The
        // requestBody check here is the only one that catches a null body, because the lambda that
        // wraps it is never null.
        this(url, timeoutMs, retryCountOnBackendError, (Function0<RequestBody>) () -> requestBody, customHeaders);
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(requestBody, "requestBody");
        Intrinsics.checkNotNullParameter(customHeaders, "customHeaders");
    }

    public HttpUrlPostCall(String str, long j, int i, RequestBody requestBody, List list, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Each mask bit selects a default: 2 gives timeout 0, 4 gives retry count 0, 8 gives an
        // empty body with no media type, and 16 gives an empty header list. The url has no
        // default. Example: mask 6 keeps the given body and headers but sets timeout and retries
        // to 0.
        this(str, (mask & 2) != 0 ? 0L : j, (mask & 4) != 0 ? 0 : i, (mask & 8) != 0 ? RequestBody.Companion.create(null, "") : requestBody, (mask & 16) != 0 ? CollectionsKt.emptyList() : list);
    }

    public HttpUrlPostCall(String url, long timeoutMs, int retryCountOnBackendError, Function0<? extends RequestBody> requestBodyProvider, List<CustomHeader> customHeaders) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(requestBodyProvider, "requestBodyProvider");
        Intrinsics.checkNotNullParameter(customHeaders, "customHeaders");
        this.url = url;
        this.timeoutMs = timeoutMs;
        this.retryCountOnBackendError = retryCountOnBackendError;
        this.requestBodyProvider = (Function0<RequestBody>) requestBodyProvider;
        this.customHeaders = customHeaders;
    }

    public HttpUrlPostCall(String str, long j, int i, Function0 function0, List list, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        // Uses the same mask scheme, except that a provider has no default, so function0 is always
        // used as given.
        this(str, (i2 & 2) != 0 ? 0L : j, (i2 & 4) != 0 ? 0 : i, (Function0<? extends RequestBody>) function0, (i2 & 16) != 0 ? CollectionsKt.emptyList() : list);
    }

    public final int getRetryCountOnBackendError() {
        return this.retryCountOnBackendError;
    }

    public final long getTimeoutMs() {
        return this.timeoutMs;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HttpUrlPostCall)) {
            return false;
        }
        HttpUrlPostCall httpUrlPostCall = (HttpUrlPostCall) other;
        // The provider is compared by its own equals, so two calls are equal only when their
        // providers are equal, not merely when the bodies they produce are.
        return Intrinsics.areEqual(this.url, httpUrlPostCall.url) && this.timeoutMs == httpUrlPostCall.timeoutMs && this.retryCountOnBackendError == httpUrlPostCall.retryCountOnBackendError && Intrinsics.areEqual(this.requestBodyProvider, httpUrlPostCall.requestBodyProvider) && Intrinsics.areEqual(this.customHeaders, httpUrlPostCall.customHeaders);
    }

    public int hashCode() {
        // A 31-multiplier fold over all five fields in declaration order, which stays consistent
        // with equals.
        return (((((((this.url.hashCode() * 31) + Long.hashCode(this.timeoutMs)) * 31) + this.retryCountOnBackendError) * 31) + this.requestBodyProvider.hashCode()) * 31) + this.customHeaders.hashCode();
    }

    public final String getUrl() {
        return this.url;
    }

    public final RequestBody getRequestBody() {
        // The provider runs on every call; a constant provider returns the same instance each
        // time.
        return this.requestBodyProvider.invoke();
    }

    public final List<CustomHeader> getCustomHeaders() {
        return this.customHeaders;
    }

    /**
     * Returns the same list as getCustomHeaders, as a positional accessor for the fifth field.
     */
    public final List<CustomHeader> component5() {
        return this.customHeaders;
    }

    public String toString() {
        return "HttpUrlPostCall(url=" + this.url + ", timeoutMs=" + this.timeoutMs + ", retryCountOnBackendError=" + this.retryCountOnBackendError + ", requestBodyProvider=" + this.requestBodyProvider + ", customHeaders=" + this.customHeaders + ')';
    }
}

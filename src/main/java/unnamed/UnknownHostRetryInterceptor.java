package unnamed;
import okhttp3.Interceptor;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.net.UnknownHostException;

/**
 * On UnknownHostException while online, retries once with the host taken from HostHolder. When
 * offline, the original exception is rethrown.
 */
public final class UnknownHostRetryInterceptor implements Interceptor {
    /**
     * Only the host changes; scheme, path and query stay as in the request.
     */
    private final HttpRequest2 rewriteUrl(HttpRequest2 request, String host) {
        HttpRequest2.Builder newBuilder = request.newBuilder();
        HttpRequest2 build = newBuilder.url(request.url().newBuilder().host(host).build()).build();
        AppLogger2 logger = AppLogger2.INSTANCE;
        logger.debug("Url changed: " + request.url() + " -> " + build.url());
        return build;
    }

    @Override
    public HttpResult intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        try {
            return chain.proceed(chain.request());
        } catch (UnknownHostException e) {
            if (NetworkState.INSTANCE.isOnline()) {
                try {
                    // A failure of the retry propagates as is; the finally logs on both success
                    // and failure.
                    return chain.proceed(rewriteUrl(chain.request(), HostHolder.Companion.getHost(chain)));
                } finally {
                    AppLogger2.INSTANCE.debug("Error in " + chain.request());
                }
            }
            throw e;
        }
    }
}

package unnamed;
import okhttp3.Interceptor;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

/**
 * Sets the User-Agent header on every request. The provider is asked again for each request, so
 * changes apply to later calls.
 */
public final class UserAgentInterceptor implements Interceptor {
    private final UserAgentProvider userAgent;

    public UserAgentInterceptor(final UserAgentProvider userAgent) {
        Intrinsics.checkNotNullParameter(userAgent, "userAgent");
        this.userAgent = userAgent;
    }

    @Override
    public HttpResult intercept(final Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        return chain.proceed(chain.request().newBuilder().header("User-Agent", this.userAgent.getUserAgent()).build());
    }
}

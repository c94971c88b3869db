package unnamed;
import okhttp3.Interceptor;

import kotlin.collections.CollectionsKt;

import java.io.IOException;
import java.util.List;
import java.util.Set;

public final class AllowedMethodsInterceptor implements Interceptor {
    private final Set<String> allowedMethods;

    static {
        new Companion();
    }

    private static final class Companion {
        private Companion() {}
    }

    /**
     * Method names are matched as exact strings; a "*" entry matches every method.
     */
    public AllowedMethodsInterceptor(Set<String> allowedMethods) {
        this.allowedMethods = allowedMethods;
    }

    @Override
    public HttpResult intercept(Interceptor.Chain chain) throws IOException {
        HttpRequest2 request = chain.request();
        List pathSegments = request.url().pathSegments();
        // the method name is the second path segment, or all segments joined when there is none
        String method = (String) (1 <= CollectionsKt.getLastIndex(pathSegments) ? pathSegments.get(1)
                : CollectionsKt.joinToString$default(request.url().pathSegments(), "_", null, null, 0, null, null, 62, null));
        // Adds the X-Owner header only when the method is allowed. Otherwise the original request
        // passes through unchanged. For example, /method/users.get yields users.get, and a lone
        // segment ping yields ping.
        return chain.proceed(allowedMethods.contains(method) || allowedMethods.contains("*")
                ? request.newBuilder().header("X-Owner", "shift").build() : request);
    }
}

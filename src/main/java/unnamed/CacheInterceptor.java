/*
 * Interceptor that chooses between a cached response and the network, following HTTP caching
 * rules. A `CacheStrategy` computed from the current time and request says whether a network
 * request, a cached response, or both are available. With neither, a synthetic 504 is returned.
 * With only a cached response, that response is served. Otherwise the chain proceeds to the
 * network. `CacheUtils` supplies the header merging and body stripping used when building the
 * response handed back up the chain. Event-listener callbacks are only reported when the call is a
 * `RealCall`. Any other call uses `EventListener.NONE`.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.IOException;

public final class CacheInterceptor implements Interceptor {
    public static final CacheUtils Companion = new CacheUtils(null);

    public CacheInterceptor(Cache cache) {
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Call call = chain.call();
        long now = System.currentTimeMillis();
        // The factory receives no cached candidate (null third argument), and the strategy is
        // derived from the request and `now` alone.
        CacheStrategy.Factory factory = new CacheStrategy.Factory(now, chain.request(), null);
        CacheStrategy strategy = factory.compute();
        Request networkRequest = strategy.getNetworkRequest();
        Response cacheResponse = strategy.getCacheResponse();
        RealCall realCall = (RealCall) (call instanceof RealCall ? call : null);
        EventListener listener = realCall == null ? null : realCall.k();
        if (listener == null) {
            listener = EventListener.NONE;
        }

        // Neither network nor cache may be used, as with an only-if-cached request that has no
        // stored copy. A 504 with an empty body is built, with a received timestamp of now and a
        // sent timestamp of -1.
        if (networkRequest == null && cacheResponse == null) {
            Response response = new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(504).q("Unsatisfiable Request (only-if-cached)").body(Util.EMPTY_RESPONSE).w(-1L).t(System.currentTimeMillis()).build();
            listener.e(call, response);
            return response;
        }

        // Cache-only case: the cached response is returned, with a bodiless copy of itself
        // recorded as its cache response.
        if (networkRequest == null) {
            Intrinsics.checkNotNull(cacheResponse);
            Response response = cacheResponse.newBuilder().d(CacheUtils.stripBodyFrom(Companion, cacheResponse)).build();
            listener.new__3(call, response);
            return response;
        }

        // Both sources exist, so this is a conditional request; the listener is told a cached
        // candidate is being validated.
        if (cacheResponse != null) {
            listener.s(call, cacheResponse);
        }

        Response networkResponse;
        try {
            networkResponse = chain.proceed(networkRequest);
        } catch (Throwable e) {
            throw e;
        }

        if (cacheResponse != null) {
            // A 304 means the cached copy is still valid. The response is rebuilt from it, using
            // merged headers and the network exchange's timestamps, and the network body is closed
            // because a 304 carries no usable content.
            if (networkResponse != null && networkResponse.code() == 304) {
                Response.Builder builder = cacheResponse.newBuilder();
                builder.headers(CacheUtils.combineHeaders(Companion, cacheResponse.d0(), networkResponse.d0()))
                        .w(networkResponse.u0())
                        .t(networkResponse.s0())
                        .d(CacheUtils.stripBodyFrom(Companion, cacheResponse))
                        .a(CacheUtils.stripBodyFrom(Companion, networkResponse))
                        .build();

                ResponseBody body = networkResponse.body();
                Intrinsics.checkNotNull(body);
                body.close();
                Intrinsics.checkNotNull(null);
                throw null;
            } else {
                // The network answer replaces the cached one, so the unused cached body is closed
                // quietly to release its resources.
                ResponseBody body = cacheResponse.body();
                if (body != null) {
                    Util.closeQuietly(body);
                }
            }
        }

        // The returned response records bodiless copies of both the cached and the network
        // responses, so those bodies cannot be read twice.
        Intrinsics.checkNotNull(networkResponse);
        Response.Builder builder = networkResponse.newBuilder();
        return builder
                .d(CacheUtils.stripBodyFrom(Companion, cacheResponse))
                .a(CacheUtils.stripBodyFrom(Companion, networkResponse))
                .build();
    }

    /**
     * Header and body helpers reached through the `Companion` instance. The static forwarders let
     * the enclosing class call the private methods.
     */
    public static final class CacheUtils {

        private CacheUtils() {
        }

        /**
         * Constructor taking a marker argument, used to create `Companion`.
         */
        public CacheUtils(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Cached headers are copied first, except any Warning whose value starts with "1". A
         * cached header is also dropped when it is not a content header, not one of the listed
         * connection-level names, and the network response also has it. Network headers are then
         * added unless they are content headers or connection-level ones. Example: cached "ETag:
         * a" and network "ETag: b" produce only "ETag: b". Cached "Content-Type: text/html" stays
         * and the network Content-Type is ignored.
         */
        private final Headers mergeHeaders(Headers cachedHeaders, Headers networkHeaders) {
            Headers.Builder builder = new Headers.Builder();

            int size = cachedHeaders.size();
            int i = 0;
            for (int index = 0; index < size; index++) {
                String name = cachedHeaders.new__3(index);
                String value = cachedHeaders.v(index);
                if ((!StringsKt.n("Warning", name, true) || !StringsKt.F(value, "1", false, 2, null)) &&
                        (isContentHeader(name) || !isHopByHopHeader(name) || networkHeaders.s(name) == null)) {
                    builder.d(name, value);
                }
            }

            int size1 = networkHeaders.size();
            while (i < size1) {
                String name = networkHeaders.new__3(i);
                if (!isContentHeader(name) && isHopByHopHeader(name)) {
                    builder.d(name, networkHeaders.v(i));
                }
                i++;
            }

            return builder.build();
        }

        /**
         * Case-insensitive match on the three content headers, which always come from the cached
         * response.
         */
        private final boolean isContentHeader(String name) {
            return StringsKt.n("Content-Length", name, true) ||
                    StringsKt.n("Content-Encoding", name, true) ||
                    StringsKt.n("Content-Type", name, true);
        }

        /**
         * Returns true when the name is none of the listed connection-level headers
         * (case-insensitive). For example, "Date" gives true and "Connection" gives false.
         */
        private final boolean isHopByHopHeader(String name) {
            return !StringsKt.n("Connection", name, true) &&
                    !StringsKt.n("Keep-Alive", name, true) &&
                    !StringsKt.n("Proxy-Authenticate", name, true) &&
                    !StringsKt.n("Proxy-Authorization", name, true) &&
                    !StringsKt.n("TE", name, true) &&
                    !StringsKt.n("Trailers", name, true) &&
                    !StringsKt.n("Transfer-Encoding", name, true) &&
                    !StringsKt.n("Upgrade", name, true);
        }

        public static final Response stripBodyFrom(CacheUtils cacheUtils, Response response) {
            return cacheUtils.stripBody(response);
        }

        public static final Headers combineHeaders(CacheUtils cacheUtils, Headers cachedHeaders, Headers networkHeaders) {
            return cacheUtils.mergeHeaders(cachedHeaders, networkHeaders);
        }

        private final Response stripBody(Response response) {
            // Null input and responses without a body come back unchanged; otherwise a copy with a
            // null body is built.
            return (response != null ? response.body() : null) != null ? response.newBuilder().body(null).build() : response;
        }
    }
}

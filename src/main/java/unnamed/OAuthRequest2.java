/*
 * Sends a form-encoded POST to an auth endpoint and hands the reply to a subclass for parsing. The
 * constructor seeds the shared params map with client_id, an optional client_secret and https=1.
 * execute then adds version, language, device id and provider defaults to the same map. It builds
 * a query string from the map and posts it through ChainCallExecutor. The reply goes to
 * parseResponse, which each subclass supplies.
 */
package unnamed;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.LinkedHashMap;

public abstract class OAuthRequest2 extends Request<AuthResult2>
{
    /**
     * Created once in the static initializer; the Companion class holds no state or methods of its
     * own.
     */
    public static final Companion Companion;
    /**
     * Target of the POST; it is passed unchanged to HttpUrlPostCall in execute.
     */
    private final String url;
    /**
     * Insertion order is kept, so the query lists keys in the order they were first put; putting
     * an existing key replaces its value but keeps its place.
     */
    private final LinkedHashMap<String, String> params;
    
    static {
        Companion = new Companion(null);
    }
    
    /**
     * The numeric client id is sent as decimal text, e.g. 42 becomes "42"; a null s leaves
     * client_secret out of the request.
     */
    public OAuthRequest2(final String url, final int n, final String s) {
        super();
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
        this.params = new LinkedHashMap<String, String>();
        this.putParam("client_id", String.valueOf(n));
        if (s != null) {
            this.putParam("client_secret", s);
        }
        this.putParam("https", "1");
    }
    
    /**
     * A null value is ignored, so the key is neither added nor cleared. A null key fails the
     * not-null check. Returning this allows chained calls.
     */
    public final OAuthRequest2 putParam(final String s, final String s2) {
        Intrinsics.checkNotNullParameter(s, "key");
        if (s2 != null) {
            this.params.put(s, s2);
        }
        return this;
    }
    
    /**
     * Subclasses can override this; the returned scope, or null by default, is passed to the query
     * builder.
     */
    protected String getAuthScope() {
        return null;
    }

    @Override
    protected final AuthResult2 execute(final ApiClient3 apiClient3) throws ApiCallException, ApiResponseException, ApiCredentialsException, ApiServerException, ApiNetworkException
    {
        try {
            Intrinsics.checkNotNullParameter(apiClient3, "manager");
            final SuperappEnvironment value = apiClient3.getConfig();

            // These keys are written at execute time, so they replace any same-named values put
            // earlier; execute also leaves them in params afterwards.
            putParam("v", value.getVersion());
            putParam("lang", value.getLang());

            final CharSequence deviceId = (CharSequence) value.getDeviceId().getValue();

            // An empty device id adds no device_id key at all.
            if (deviceId.length() > 0) {
                putParam("device_id", (String) value.getDeviceId().getValue());
            }

            // Provider defaults come last, so they overwrite any earlier entry with the same key,
            // unless their value is null, which putParam skips.
            final Iterator<Pair<String, String>> iterator = new DefaultParamsProvider().getParams().iterator();


            while (iterator.hasNext()) {
                final Pair<String, String> pair = iterator.next();
                final String key = pair.component1();

                putParam(key, pair.component2());
            }

            final QueryStringBuilder builder = QueryStringBuilder.INSTANCE;

            // The query is built from the accumulated params together with the config's version,
            // the auth scope and the access token.
            final String query = QueryStringBuilder.buildQueryWithDefaults(builder, this.params, apiClient3.getConfig().getVersion(), this.getAuthScope(), apiClient3.getConfig().getAccessToken(), null, 16, null);

            SuperappSdk trasnport = SuperappSdk.INSTANCE;

            // Timeout and retry count come from the SDK-wide HTTP config; the body is the query
            // string, sent as UTF-8 form data.
            final HttpUrlPostCall call = new HttpUrlPostCall(this.url,
                                                             trasnport.getHttpConfig().getTimeoutMs(),
                                                             trasnport.getHttpConfig().getRetryCount(),
                                                             RequestBody.Companion.create(query, MediaType.Companion.get("application/x-www-form-urlencoded; charset=utf-8")),
                                                             null, 16, null);

            // The same call object is given both to the executor and to the HttpPostChainCall that
            // wraps it, and the resulting ApiResponse goes straight to parseResponse.
            return this.parseResponse(ChainCallExecutor.executeCall(apiClient3, call, new HttpPostChainCall(apiClient3, apiClient3.getTransport(), call)));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    /**
     * Turns the raw response into an AuthResult2; any exception it throws reaches execute's caller
     * as the same object.
     */
    public abstract AuthResult2 parseResponse(final ApiResponse p0) throws Exception;

    // Rethrows checked exceptions from the called code without wrapping them.
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The unchecked cast does nothing at runtime, so the original exception object is thrown;
        // the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
    
    public static final class Companion
    {
        private Companion() {
        }

        public Companion(final DefaultConstructorMarker marker) {
            this();
        }
    }
}

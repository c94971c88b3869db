/*
 * Runs an AuthCall by nesting call objects around an HTTP request and returning the result of the
 * outermost one. executeCall starts from createRequestChain and wraps it in buildChain's retry,
 * cache, wrapping and auth layers. executeRequest starts from createRequest and adds only retry
 * layers. Both finish in awaitResult. Every layer receives this client, the lazily created
 * transport is reused by each chain that needs it, and every RetryChain shares one CountDownGate.
 */
package unnamed;
import com.bumptech.glide.request.RequestOptions;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

public class ApiClient3 {
    private final SuperappEnvironment config;
    /**
     * Built on first use from the config's base URL, language and device id, which are read once
     * at that moment.
     */
    private final Lazy requestClientLazy;
    /**
     * Volatile so a callback stored by setAuthState on one thread is visible to getAuthState on
     * any other.
     */
    private volatile JsonResultCallback authState;
    private final SessionQueue sessionStore;
    private final ApiClient4.CountDownGate interceptorHolder;
    private final ApiClient4 settings;
    private final Lazy transportLazy;

    public ApiClient3(SuperappEnvironment config) {
        Intrinsics.checkNotNullParameter(config, "config");
        this.config = config;
        this.requestClientLazy = LazyKt.lazy(() -> new RequestClient(
                new RequestClient.Config(getConfig().getBaseUrl()),
                getConfig().getLanguage(),
                getConfig().getDeviceId().getValue(),
                0.0f, null, 24, null));
        this.sessionStore = new SessionQueue();
        this.interceptorHolder = new ApiClient4.CountDownGate();
        this.settings = config.getApiSettings();
        // The transport is created on first access; setCredentialsProvider, setToken and
        // updateCredentials each force its creation.
        this.transportLazy = LazyKt.lazy(() -> new OkHttpExecutor(getConfig()));
    }

    private final RequestClient requestClient() {
        return (RequestClient) requestClientLazy.getValue();
    }

    // Applies the default arguments selected by the bit mask.
    public static Object executeRequest$default(ApiClient3 client, AuthCall call, RequestOptions options, JsonResponseParser3 parser, int mask, Object handler) throws InterruptedException, IOException, ApiError {
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: execute");
        } else {
            // Bit 2 clears options and bit 4 clears parser; bit 1 would stand for call, which has
            // no default and is never tested, so mask 6 runs executeRequest(call, null, null).
            if ((mask & 2) != 0) {
                options = null;
            }

            if ((mask & 4) != 0) {
                parser = null;
            }

            return client.executeRequest(call, options, parser);
        }
    }

    protected <T> WrappedChain<T> wrapCall(AuthCall call, AbstractLogger<? extends T> chainCall) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(chainCall, "chainCall");
        return new WrappedChain<>(this, call.getMaxRetries(), ResultPolicy.DEFAULT, chainCall);
    }

    public final ApiClient4 getSettings() {
        return this.settings;
    }

    protected <T> RetryChain<T> createChain(int retries, AbstractLogger<? extends T> chainCall) {
        Intrinsics.checkNotNullParameter(chainCall, "chainCall");
        // Every RetryChain built here shares this client's single interceptorHolder.
        return new RetryChain<>(this, retries, chainCall, this.interceptorHolder);
    }

    public OkHttpExecutor getTransport() {
        return (OkHttpExecutor) this.transportLazy.getValue();
    }

    public final SuperappEnvironment getConfig() {
        return this.config;
    }

    public final void setCredentialsProvider(ValueHolder2<Credentials> credentialsProvider) {
        Intrinsics.checkNotNullParameter(credentialsProvider, "credentialsProvider");
        this.getTransport().setCredentials(credentialsProvider);
    }

    public final void setAuthState(JsonResultCallback callback) {
        this.authState = callback;
    }

    public <T> T execute(Request<T> cmd) throws InterruptedException, IOException, ApiError {
        Intrinsics.checkNotNullParameter(cmd, "cmd");
        return cmd.run(this);
    }

    public final ApiClient4.CountDownGate getInterceptorHolder() {
        return this.interceptorHolder;
    }

    public <T> T awaitResult(AbstractLogger<? extends T> cc) throws InterruptedException, IOException, ApiError {
        Intrinsics.checkNotNullParameter(cc, "cc");
        T result;
        try {
            // Each run starts from a new ChainArgs, so no argument state carries over between
            // calls.
            result = cc.execute(new ChainArgs());
        } catch (Exception e) {
            // The chain's checked exceptions (JSONException from a parser ...) reach the caller unchanged.
            throw ApiClient3.<RuntimeException>sneakyThrow(e);
        }
        // A chain that ends in null fails here with a NullPointerException instead of returning
        // null.
        Intrinsics.checkNotNull(result);
        return result;
    }

    protected <T> AbstractLogger<T> createRetryChain(AuthCall call, AbstractLogger<? extends T> chainCall) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(chainCall, "chainCall");
        RetryChain<T> chain = this.createChain(call.getMaxRetries(), chainCall);
        // Zero or negative max retries returns the bare RetryChain; above zero it is wrapped
        // again, e.g. maxRetries 3 gives RetryingCall(3, RetryChain(3, request)).
        return call.getMaxRetries() > 0 ? new RetryingCall<>(this, call.getMaxRetries(), chain) : chain;
    }

    protected <T> JsonRequestOperation<T> createRequest(AuthCall call, RequestOptions options, JsonResponseParser3<T> parser) {
        Intrinsics.checkNotNullParameter(call, "call");
        return new JsonRequestOperation<>(this, this.getTransport(), call, options, parser);
    }

    protected <T> AbstractLogger<T> buildChain(AuthCall call, AbstractLogger<? extends T> chainCall) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(chainCall, "chainCall");
        // Layers nest from the inside out: the request, a RetryChain unless isNoRetry is set, the
        // cache store, a RetryingChainInterceptor with 1, wrapCall, AuthChain for the call path,
        // and last RetryingCall when max retries is above zero.
        AbstractLogger chain = !call.isNoRetry() ? this.createChain(call.getMaxRetries(), chainCall) : chainCall;
        CacheChain cacheChain = new CacheChain<>(this, chain, call, this.config.getCacheStore());
        WrappedChain wrapped = wrapCall(call, new RetryingChainInterceptor<>(this, cacheChain, 1));
        AbstractLogger authChain = new AuthChain<>(this, call.getPath(), this.requestClient(), wrapped);
        return call.getMaxRetries() > 0 ? new RetryingCall<>(this, call.getMaxRetries(), authChain) : authChain;
    }
    
    public final JsonResultCallback getAuthState() {
        return this.authState;
    }

    public final SessionQueue getSessionStore() {
        return this.sessionStore;
    }

    protected <T> AbstractLogger<T> createRequestChain(AuthCall call, JsonResponseParser3<T> parser) {
        Intrinsics.checkNotNullParameter(call, "call");
        // A new RequestBuilder is made for each call, and the host provider and debug flag are
        // read at the moment the chain is built.
        return new HttpChain<>(this, this.getTransport(), (new RequestBuilder.Builder()).build(call), this.config.getHostProvider().getValue(), this.config.isDebug(), parser);
    }

    public final void setToken(String token) {
        this.getTransport().setToken(token);
    }

    public final <T> T executeCall(AuthCall call, JsonResponseParser3<T> parser) throws InterruptedException, IOException, ApiError {
        Intrinsics.checkNotNullParameter(call, "call");
        return this.awaitResult(this.buildChain(call, this.createRequestChain(call, parser)));
    }

    public final <T> T executeRequest(AuthCall call, RequestOptions options, JsonResponseParser3<T> parser) throws InterruptedException, IOException, ApiError {
        Intrinsics.checkNotNullParameter(call, "call");
        return this.awaitResult(this.createRetryChain(call, this.createRequest(call, options, parser)));
    }

    public final void updateCredentials(String accessToken, String secret, int expiresInSec, long createdMs) {
        Intrinsics.checkNotNullParameter(accessToken, "accessToken");
        // Only the access token is null-checked; the secret, the lifetime in seconds and the
        // creation time in milliseconds go to the transport as given.
        this.getTransport().updateSession(accessToken, secret, expiresInSec, createdMs);
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> E sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}

/*
 * Makes an API client whose transport is created lazily from the environment on first use. Each
 * call is sent through a RequestChain carrying the device id and language. Calls that need a token
 * are wrapped in a retry chain around the base chain.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public class CachingCallAdapter extends ApiClient3 {
    private final Lazy lazyClient;
    public CachingCallAdapter(SuperappEnvironment context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "config");
        // The OkHttpExecutor is built on the first getTransport call and then reused for later
        // calls.
        this.lazyClient = LazyKt.lazy(new ClientInitializer(context));
    }

    @Override // unnamed.ApiClient3
    protected <T> AbstractLogger<T> buildChain(AuthCall call, AbstractLogger<? extends T> chainCall) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(chainCall, "chainCall");
        AbstractLogger<T> verboseChain = super.buildChain(call, chainCall);
        // The retry wrapper is added only when a token is required and retry is not skipped. For
        // example, required with no skip gives a TokenRetryChain using call.getRetryCount() around
        // the base chain.
        return (!call.isTokenRequired() || call.isTokenRetrySkipped()) ? verboseChain : new TokenRetryChain<>(this, call.getRetryCount(), verboseChain);
    }

    @Override
    protected <T> AbstractLogger<T> createRequestChain(AuthCall call, JsonResponseParser3<T> parser) {
        Intrinsics.checkNotNullParameter(call, "call");
        // A new RequestBuilder converts each call, and getTransport here triggers the lazy
        // creation if it has not happened yet.
        return new RequestChain<>(this, getTransport(), new RequestBuilder.Builder().build(call), getConfig().getDeviceId().getValue(), getConfig().getLanguage(), parser);
    }

    @Override // unnamed.ApiClient3
    public OkHttpExecutor getTransport() {
        return (OkHttpExecutor) this.lazyClient.getValue();
    }
}

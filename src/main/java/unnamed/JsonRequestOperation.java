/*
 * Sends one authenticated call through the executor with the given request options and turns the
 * JSON body into a result. execute wraps the call in CallData, runs it, and passes the response to
 * parseResponse. That method rejects a null body, throws the error built from a body that reports
 * one, and gives the rest to the optional parser.
 */
package unnamed;
import com.bumptech.glide.request.RequestOptions;

import org.json.JSONObject;

public class JsonRequestOperation<T> extends AbstractLogger<T> {
    private final AuthCall call;
    private final JsonResponseParser3<T> converter;
    private final OkHttpExecutor okHttpExecutor;
    private final RequestOptions options;

    public JsonRequestOperation(ApiClient3 manager, OkHttpExecutor okHttpExecutor, AuthCall call, RequestOptions requestOptions, JsonResponseParser3<T> converter) {
        super(manager);
        this.okHttpExecutor = okHttpExecutor;
        this.call = call;
        this.options = requestOptions;
        this.converter = converter;
    }

    /**
     * All failures, including a parser's checked exceptions, leave this method unchanged through
     * sneakyThrow and are never wrapped.
     */
    protected final T parseResponse(OkHttpExecutor.Response methodResponse) {
        T tParse;
        try {
            JSONObject response = methodResponse.getBody();
            if (response == null) {
                throw new ApiError("Response returned null instead of valid string response");
            }
            if (WebViewUtils.hasError(response)) {
                throw WebViewUtils.parseErrorOrDefault$default(response, "post", null, 2, null);
            }
            // With no converter, a valid body gives a null result instead of an error.
            JsonResponseParser3<T> jsonResponseParser3 = this.converter;
            if (jsonResponseParser3 != null) {
                tParse = jsonResponseParser3.parse(response);
            } else {
                tParse = null;
            }
            return tParse;
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so its return value is never used and only satisfies the
            // compiler.
            throw sneakyThrow(thrown);
        }
    }

    @Override // unnamed.AbstractLogger
    public T execute(ChainArgs args) throws Exception {
        OkHttpExecutor.Response response = this.okHttpExecutor.execute(new CallData(this.call), this.options);
        return parseResponse(response);
    }

    // Rethrows checked exceptions from the parser without declaring them.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}

package unnamed;

import org.json.JSONObject;

/**
 * Stand-in of the VK SDK's HTTP chain link, which the tree lacks: the chain's innermost link. It sends the call
 * to the host through the transport; an error answer ends as the error ApiErrorParser maps (with the token the call
 * went with), any other answer goes to the parser.
 */
public class HttpChain<T> extends AbstractLogger<T> {
    private final OkHttpExecutor transport;
    private final CallData call;
    private final String host;
    private final JsonResponseParser3<T> parser;

    public HttpChain(ApiClient3 manager, OkHttpExecutor transport, CallData call, String host, boolean debug, JsonResponseParser3<T> parser) {
        super(manager);
        this.transport = transport;
        this.call = call;
        this.host = host;
        this.parser = parser;
    }

    @Override
    public T execute(ChainArgs args) throws Exception {
        OkHttpExecutor.Response response = transport.execute(call, host);
        JSONObject answer = response.getBody();
        if (answer == null) {
            throw new ApiError("Response returned null instead of valid string response");
        }
        if (WebViewUtils.hasError(answer)) {
            ApiError error = WebViewUtils.parseError(answer, null, call.getName());
            throw error instanceof ApiException4 ? ((ApiException4) error).withAccessToken(response.getAccessToken()) : error;
        }
        return parser != null ? parser.parse(answer) : null;
    }
}

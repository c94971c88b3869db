package unnamed;

import org.json.JSONObject;

/**
 * Stand-in of the VK SDK's HTTP chain link, which the tree lacks: the chain's innermost link. It sends the call
 * to the host through the transport; an error answer ends as the error ApiErrorParser maps, any other answer goes
 * to the parser.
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
        JSONObject answer = transport.execute(call, host).getBody();
        if (answer == null) {
            throw new ApiError("Response returned null instead of valid string response");
        }
        if (WebViewUtils.hasError(answer)) {
            throw WebViewUtils.parseError(answer, null, call.getName());
        }
        return parser != null ? parser.parse(answer) : null;
    }
}

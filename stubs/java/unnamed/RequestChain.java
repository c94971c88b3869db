package unnamed;

/**
 * Stand-in of the VK SDK's HTTP chain link as CachingCallAdapter names it, which the tree lacks: HttpChain to the
 * environment's host (the call's fields already hold the device id and language).
 */
public class RequestChain<T> extends HttpChain<T> {
    public RequestChain(ApiClient3 manager, OkHttpExecutor transport, CallData call, String deviceId, String language, JsonResponseParser3<T> parser) {
        super(manager, transport, call, manager.getConfig().getHostProvider().getValue(), manager.getConfig().isDebug(), parser);
    }
}

package unnamed;

/** The SDK's proxy bridge: registered in ServiceRegistry; no member of it is called. */
public interface ProxyBridge {
}

package unnamed;

/** The SDK's Google Pay tap-and-pay bridge: registered in ServiceRegistry; no member of it is called. */
public interface NetworkBridge {
}

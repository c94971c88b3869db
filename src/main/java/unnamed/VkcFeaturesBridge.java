package unnamed;

/** The SDK's VKC features bridge: registered in ServiceRegistry; no member of it is called. */
public interface VkcFeaturesBridge {
}

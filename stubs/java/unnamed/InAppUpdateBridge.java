package unnamed;

/**
 * Stand-in for the VK SDK's in-app update bridge, which the tree lacks: a feature bridge the host may hand in
 * (SdkInitializer.FeaturesBridges, kept in ServiceRegistry as its pending result); no member of it is called.
 */
public interface InAppUpdateBridge {
}

package unnamed;

/** Stand-in for the VK SDK's feature store type, which the tree lacks: the members that FeatureRegistry implements. */
public interface FeatureStore {
    void put(String key, ToggleRegistry.Toggle feature);

    ToggleRegistry.Toggle get(String key);

    void clear();

    boolean contains(String key);
}

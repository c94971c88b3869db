package unnamed;

import java.util.List;

/**
 * Stand-in for the VK SDK's set of feature toggles a feature manager knows, which the tree lacks (the module config's
 * features provider gives it to StorageRepositoryFactory): the toggles' keys.
 */
public final class FeatureSet {
    private final List<String> keys;

    public FeatureSet(List<String> keys) {
        this.keys = keys;
    }

    public List<String> getKeys() {
        return keys;
    }
}

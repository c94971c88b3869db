package unnamed;

/**
 * Stand-in for the VK SDK's feature-manager base, which the tree lacks: ToggleRegistry extends it and FeatureToggles
 * asks it whether a feature is on. The toggles come from the VK API, which is not rebuilt, so no feature is on.
 */
public abstract class BaseRegistry {
    public boolean isEnabled(ToggleRegistry.KeyHolder feature) {
        return false;
    }

    public ObservableValue<Boolean> observeEnabled(ToggleRegistry.KeyHolder feature) {
        return new ObservableValue<>(isEnabled(feature));
    }
}

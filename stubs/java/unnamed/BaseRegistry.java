package unnamed;

/** Stand-in for the VK SDK's feature-manager base, which the tree lacks: ToggleRegistry extends it and FeatureToggles holds one; no member of it is called. */
public abstract class BaseRegistry {
}

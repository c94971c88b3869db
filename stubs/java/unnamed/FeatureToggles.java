package unnamed;

/**
 * Plain stand-in for the VK SDK's feature toggles, which the VK API serves (not rebuilt; the tree's own
 * unnamed/FeatureToggles.java stays out with the toggle manager it needs): no feature is switched on.
 */
public final class FeatureToggles {
    private FeatureToggles() {
    }

    public enum Feature {
        FEATURE_STRONG_PASSWORD;

        public boolean hasFeatureEnabled() {
            return false;
        }
    }
}

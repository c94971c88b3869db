package unnamed;

import java.util.List;

/** Stand-in for the VK API's answer to a feature-toggles request (FeatureTogglesProvider), which the tree lacks. */
public final class FeaturesResponse {
    private final List<AccountFeature> features;

    public FeaturesResponse(List<AccountFeature> features) {
        this.features = features;
    }

    public List<AccountFeature> getFeatures() {
        return features;
    }
}

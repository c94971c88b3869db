package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the VK SDK's feature-list provider, which the tree lacks (FeatureToggles implements it): the keys of the
 * features a module knows. The values come from the VK API's toggles, which are not rebuilt, so it supplies none.
 */
public interface FeatureProvider {
    void release();

    List<String> getSupportedFeatures();

    List<String> getFeatureKeys();

    Map<String, ToggleRegistry.Toggle> getFeatureValues();

    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static void release(FeatureProvider provider) {
        }

        /** Every feature the provider names. */
        public static List<String> getSupportedFeatures(FeatureProvider provider) {
            return provider.getFeatureKeys();
        }

        public static Map<String, ToggleRegistry.Toggle> getFeatureValues(FeatureProvider provider) {
            return Collections.emptyMap();
        }
    }
}

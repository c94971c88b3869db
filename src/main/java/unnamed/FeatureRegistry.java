/*
 * Keeps feature toggles in a HashMap keyed by name. put replaces any earlier toggle under the same
 * key, get returns null for an unknown key, and clear empties the map.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class FeatureRegistry implements FeatureStore {
    private final HashMap<String, ToggleRegistry.Toggle> features = new HashMap<>();

    @Override
    public void put(String key, ToggleRegistry.Toggle feature) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(feature, "feature");
        this.features.put(key, feature);
    }

    @Override
    public ToggleRegistry.Toggle get(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this.features.get(key);
    }

    @Override
    public void clear() {
        this.features.clear();
    }

    @Override
    public boolean contains(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this.features.containsKey(key);
    }

}

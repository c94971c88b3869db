package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the VK SDK's feature storage's preferences, which the tree lacks (FeatureConfigurator's store loader
 * hands it to PreferenceStore): a storage's name gives the private preferences file of that name in the configurator's
 * context.
 */
public final class FeatureObserver extends Lambda<SharedPreferences> implements Function1<String, SharedPreferences> {
    private final FeatureConfigurator configurator;

    public FeatureObserver(FeatureConfigurator configurator) {
        super(1);
        this.configurator = configurator;
    }

    @Override
    public SharedPreferences invoke(String storageName) {
        return FeatureConfigurator.getContext(configurator).getSharedPreferences(storageName, Context.MODE_PRIVATE);
    }
}

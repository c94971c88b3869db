/*
 * Shared no-argument function object that builds a new FeatureTogglesProvider on each call.
 * FeatureConfigurator hands INSTANCE to StorageRepositoryFactory.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ConfigFactoryProvider extends Lambda implements Function0 {
    public static final ConfigFactoryProvider INSTANCE = new ConfigFactoryProvider();

    ConfigFactoryProvider() {
        super(0);
    }

    @Override
    public final FeatureTogglesProvider invoke() {
        return new FeatureTogglesProvider();
    }
}

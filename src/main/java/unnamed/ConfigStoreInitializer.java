/*
 * Initializer for the lazy behind AppConfigManager.getRepository: it asks the app store from
 * getAppStore to create the repository, so that store is resolved first.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ConfigStoreInitializer extends Lambda implements Function0 {
    public static final ConfigStoreInitializer INSTANCE;

    ConfigStoreInitializer() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return AppConfigManager.getAppStore(AppConfigManager.INSTANCE).create();
    }

    static {
        INSTANCE = new ConfigStoreInitializer();
    }
}

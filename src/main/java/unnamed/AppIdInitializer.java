/*
 * Initializer for the lazy behind AppConfigManager.getAppStore: it returns the app id object from
 * the stored config, so setConfig must already have run.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AppIdInitializer extends Lambda implements Function0 {
    public static final AppIdInitializer INSTANCE;

    AppIdInitializer() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return AppConfigManager.getConfig().getAppId();
    }

    static {
        INSTANCE = new AppIdInitializer();
    }
}

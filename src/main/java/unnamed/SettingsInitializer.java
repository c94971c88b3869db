/*
 * Initializer for the lazy behind AppConfigManager.getSettings: it returns the repository's config
 * object, so getSettings builds the repository first.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SettingsInitializer extends Lambda implements Function0 {
    public static final SettingsInitializer INSTANCE;

    SettingsInitializer() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return AppConfigManager.INSTANCE.getRepository().getConfig();
    }

    static {
        INSTANCE = new SettingsInitializer();
    }
}

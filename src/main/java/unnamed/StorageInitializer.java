/*
 * Initializer for the lazy behind AppConfigManager's host tracker: it builds one HostTracker from
 * the Application held in the stored config, which must already be set.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.app.Application;

final class StorageInitializer extends Lambda implements Function0 {
    public static final StorageInitializer INSTANCE;

    StorageInitializer() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Application application = AppConfigManager.getConfig().getApplication();
        return new HostTracker(application);
    }

    static {
        INSTANCE = new StorageInitializer();
    }
}

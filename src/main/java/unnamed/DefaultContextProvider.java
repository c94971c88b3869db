/*
 * Zero-argument function singleton that returns the application `Context` held by
 * `AppConfigManager`. `SyncAccounts` uses it when no context provider is supplied.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DefaultContextProvider extends Lambda implements Function0 {
    public static final DefaultContextProvider INSTANCE = new DefaultContextProvider();

    DefaultContextProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return AppConfigManager.INSTANCE.getContext();
    }
}

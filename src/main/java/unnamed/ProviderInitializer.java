/*
 * Initializer for the lazy behind AppConfigManager.getSubscriptionState: it reads the token holder
 * from the repository's config and returns its current value, so the repository is built first.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ProviderInitializer extends Lambda implements Function0 {
    public static final ProviderInitializer INSTANCE;

    ProviderInitializer() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return AppConfigManager.INSTANCE.getRepository().getConfig().getTokenHolder().getValue();
    }

    static {
        INSTANCE = new ProviderInitializer();
    }
}

/*
 * A zero-argument callback that only gives back one reference on the manager's shared billing
 * client; queryExistingPurchases passes it as the error path when connecting for an
 * acknowledgement fails.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ReleaseClientAction extends Lambda
            implements Function0 {
    final SubscriptionManager manager;

    ReleaseClientAction(SubscriptionManager manager) {
        super(0);
        this.manager = manager;
    }

    @Override
    public Unit invoke() {
        performAction();
        return Unit.INSTANCE;
    }

    public final void performAction() {
        manager.releaseClient();
    }
}

/*
 * A zero-argument callback that asks the manager to acknowledge one purchase with the store and
 * then gives back one reference on the shared billing client, balancing the acquireClient call
 * made before it was scheduled.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.android.billingclient.api.Purchase;

final class AcknowledgeAndReleaseAction extends Lambda
            implements Function0 {
    final SubscriptionManager manager;
    final Purchase purchase;

    AcknowledgeAndReleaseAction(SubscriptionManager manager, Purchase purchase) {
        super(0);
        this.manager = manager;
        this.purchase = purchase;
    }

    @Override
    public Unit invoke() {
        performAction();
        return Unit.INSTANCE;
    }

    public final void performAction() {
        SubscriptionManager.acknowledgePurchaseFor(manager, purchase);
        manager.releaseClient();
    }
}

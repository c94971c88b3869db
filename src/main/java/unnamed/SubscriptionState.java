/*
 * Adapts a subscription-creation result to OperationResult. The code comes from the result's order
 * id, and the subscription counts as new only when the result is the Active variant. All values
 * are fixed at construction.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionState implements OperationResult  {
    private final SubscriptionState3 result;
    private final int statusCode;
    private final boolean newSubscription;

    @Override
    public int getCode() {
        return statusCode;
    }

    public SubscriptionState(SubscriptionState3 createSubscriptionResult) {
        Intrinsics.checkNotNullParameter(createSubscriptionResult, "createSubscriptionResult");
        this.result = createSubscriptionResult;
        this.statusCode = createSubscriptionResult.getOrderId();
        this.newSubscription = createSubscriptionResult instanceof SubscriptionState3.Active;
    }

    @Override
    public boolean isNewSubscription() {
        return this.newSubscription;
    }

    public final SubscriptionState3 getResult() {
        return this.result;
    }
}

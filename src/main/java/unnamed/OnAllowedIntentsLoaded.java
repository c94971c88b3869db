/*
 * One-argument callback holding a subscription and a user; when invoked with the allowed intents
 * list, it passes all three to GroupMessagesSubscription.updateSubscriptions and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

final class OnAllowedIntentsLoaded extends Lambda implements Function1 {
    final GroupMessagesSubscription subscription;
    final UserInfo user;

    OnAllowedIntentsLoaded(GroupMessagesSubscription subscription, UserInfo user) {
        super(1);
        this.subscription = subscription;
        this.user = user;
    }

    @Override
    public final Object invoke(Object allowedIntents) {
        // A non-List argument throws ClassCastException, and null fails the check below with an
        // exception.
        List list = (List) allowedIntents;
        Intrinsics.checkNotNullParameter(list, "allowedIntents");
        GroupMessagesSubscription.updateSubscriptions(this.subscription, this.user, list);
        return Unit.INSTANCE;
    }
}

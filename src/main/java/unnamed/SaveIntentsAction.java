package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

/**
 * The allow-messages dialog's answer: saves the intents the user chose for the group of the
 * captured request through the captured subscription.
 */
final class SaveIntentsAction extends Lambda implements Function1 {
    final GroupMessagesSubscription subscription;
    final JoinGroupRequest request;

    SaveIntentsAction(GroupMessagesSubscription subscription, JoinGroupRequest request) {
        super(1);
        this.subscription = subscription;
        this.request = request;
    }

    @Override
    public final Object invoke(Object intents) {
        GroupMessagesSubscription.access$saveIntents(this.subscription, this.request, (List) intents);
        return Unit.INSTANCE;
    }
}

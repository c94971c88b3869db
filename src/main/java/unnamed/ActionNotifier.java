/*
 * Forwards an event from an EqualizerAdapter sender to a Subscriber by calling its onEvent. The
 * sender and the Unit argument are checked for null but are not passed on.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ActionNotifier extends SenderBoundHandler<Subscriber, EqualizerAdapter, Unit> {

    public ActionNotifier(EqualizerAdapter adapter) {
        super(adapter);
        Intrinsics.checkNotNullParameter(adapter, "adapter");
    }

    @Override
    protected void notifyHandler(Subscriber handler, EqualizerAdapter sender, Unit args) {
        Intrinsics.checkNotNullParameter(handler, "handler");
        Intrinsics.checkNotNullParameter(sender, "sender");
        Intrinsics.checkNotNullParameter(args, "args");
        handler.onEvent();
    }

}

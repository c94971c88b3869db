/*
 * Predicate over player queue items, true when an item's server id equals the string held in a
 * shared reference.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import ru.pelraro.moosic.model.entities.PlayerQueueItem;

final class ServerIdMatcher extends Lambda<Boolean> implements Function1<PlayerQueueItem, Boolean> {

    /**
     * The element is read on every call, so changing it later changes what matches.
     */
    final Ref.ObjectRef<String> serverId;

    ServerIdMatcher(Ref.ObjectRef<String> serverId) {
        super(1);
        this.serverId = serverId;
    }

    @Override
    public final Boolean invoke(PlayerQueueItem it) {
        Intrinsics.checkNotNullParameter(it, "");
        return Intrinsics.areEqual(it.getServerId(), this.serverId.element);
    }
}

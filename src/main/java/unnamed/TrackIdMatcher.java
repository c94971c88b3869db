/*
 * Predicate over queue items, true when an item's _id equals the long held in a shared reference,
 * read on each call.
 */
package unnamed;

import kotlin.jvm.internal.Ref;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ru.pelraro.moosic.model.entities.PlayerQueueItem;

final class TrackIdMatcher extends Lambda<Boolean> implements Function1<PlayerQueueItem, Boolean> {

    final Ref.LongRef targetId;

    TrackIdMatcher(Ref.LongRef targetId) {
        super(1);
        this.targetId = targetId;
    }

    @Override
    public final Boolean invoke(PlayerQueueItem it) {
        Intrinsics.checkNotNullParameter(it, "");
        // A LongRef that is never set keeps its default 0, so it matches only items whose _id is
        // 0.
        return it.get_id() == targetId.element;
    }
}

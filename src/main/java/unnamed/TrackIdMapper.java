/*
 * Function mapping a queue item to its _id, shared as one stateless INSTANCE for sequence map
 * calls.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ru.pelraro.moosic.model.entities.PlayerQueueItem;

final class TrackIdMapper extends Lambda<Long> implements Function1<PlayerQueueItem, Long> {

    public static final TrackIdMapper INSTANCE = new TrackIdMapper();

    TrackIdMapper() {
        super(1);
    }

    @Override
    public final Long invoke(PlayerQueueItem it) {
        Intrinsics.checkNotNullParameter(it, "");
        return it.get_id();
    }
}

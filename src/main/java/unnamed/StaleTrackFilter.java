/*
 * Predicate over queue items, true when the captured timestamp minus the item's updatedAt exceeds
 * 900000.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ru.pelraro.moosic.model.entities.PlayerQueueItem;

final class StaleTrackFilter extends Lambda<Boolean> implements Function1<PlayerQueueItem, Boolean> {
    final long timestamp;

    StaleTrackFilter(long timestamp) {
        super(1);
        this.timestamp = timestamp;
    }

    @Override
    public final Boolean invoke(PlayerQueueItem it) {
        Intrinsics.checkNotNullParameter(it, "");
        // Example: 1000000 minus 50000 is 950000, so the result is true; a gap of exactly 900000
        // gives false.
        return timestamp - it.getUpdatedAt() > 900000L;
    }
}

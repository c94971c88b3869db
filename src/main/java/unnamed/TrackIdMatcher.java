package unnamed;

import ru.pelraro.moosic.model.entities.PlayerQueueItem;

final class TrackIdMatcher extends Lambda<Boolean> implements Function12<PlayerQueueItem, Boolean> {

    final LongHolder2 targetId;

    TrackIdMatcher(LongHolder2 targetId) {
        super(1);
        this.targetId = targetId;
    }

    @Override
    public final Boolean invoke(PlayerQueueItem it) {
        Intrinsics.checkNotNullParameter(it, "");
        return it.get_id() == targetId.value;
    }
}

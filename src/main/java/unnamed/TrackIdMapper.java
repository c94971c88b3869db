package unnamed;

import ru.pelraro.moosic.model.entities.PlayerQueueItem;

final class TrackIdMapper extends Lambda<Long> implements Function12<PlayerQueueItem, Long> {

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

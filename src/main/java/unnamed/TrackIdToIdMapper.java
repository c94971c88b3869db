/*
 * Maps a TrackId to its numeric _id as a Long. TrackDao.updateDownloadStates passes the single
 * shared INSTANCE to build its where _id in (...) list.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ru.pelraro.moosic.model.entities.TrackId;

final class TrackIdToIdMapper extends Lambda<Long> implements Function1<TrackId, Long> {
    public static final TrackIdToIdMapper INSTANCE = new TrackIdToIdMapper();

    TrackIdToIdMapper() {
        super(1);
    }

    @Override
    public final Long invoke(TrackId it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.get_id();
    }
}

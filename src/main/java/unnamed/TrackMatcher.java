/*
 * Predicate over download tasks that deleteTrack uses to find every active task on a track id, so
 * each is closed before its cached files are deleted.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ru.pelraro.moosic.model.entities.TrackId;

final class TrackMatcher extends Lambda<Boolean> implements Function1<TrackDownloadTask, Boolean> {
    final TrackId trackId;

    TrackMatcher(TrackId trackId) {
        super(1);
        this.trackId = trackId;
    }

    @Override
    public final Boolean invoke(TrackDownloadTask obj) {
        Intrinsics.checkNotNullParameter(obj, "task");
        // areEqual is a null-aware equals, so the result follows the task's track equals against
        // the stored id.
        return Boolean.valueOf(Intrinsics.areEqual(obj.getTrack(), this.trackId));
    }
}

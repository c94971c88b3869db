/*
 * Predicate over download tasks that replaceTrack uses to find the tasks on the source id, so they
 * are closed before the source files are removed.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ru.pelraro.moosic.model.entities.TrackId;

final class SrcTrackMatcher extends Lambda<Boolean> implements Function1<TrackDownloadTask, Boolean> {
    final TrackId trackId;

    SrcTrackMatcher(TrackId trackId) {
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

/*
 * Singleton one-argument function that returns a track's server id; loadTracks passes it to
 * toHashMap so local tracks are keyed by the id API entries carry as apiId.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ru.pelraro.moosic.model.entities.MusicTrack;

final class TrackServerIdMapper extends Lambda<String> implements Function1<MusicTrack, String> {
    public static final TrackServerIdMapper INSTANCE = new TrackServerIdMapper();

    TrackServerIdMapper() {
        super(1);
    }

    @Override
    public final String invoke(MusicTrack track) {
        Intrinsics.checkNotNullParameter(track, "track");
        return track.getServerId();
    }
}

/*
 * Function singleton that maps a MusicTrack to its server id. PlaybackHistoryUpdater uses it to
 * key existing tracks by server id; super(1) declares arity one.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ru.pelraro.moosic.model.entities.MusicTrack;

final class ServerIdMapper extends Lambda<String> implements Function1<MusicTrack, String> {
    public static final ServerIdMapper INSTANCE = new ServerIdMapper();

    ServerIdMapper() {
        super(1);
    }

    @Override
    public final String invoke(MusicTrack track) {
        Intrinsics.checkNotNullParameter(track, "track");
        return track.getServerId();
    }
}

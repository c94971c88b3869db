/*
 * Singleton one-argument function that returns a playlist's server id; loadPlaylists passes it to
 * toHashMap so local playlists are keyed by the id API entries carry as apiId.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ru.pelraro.moosic.model.entities.Playlist;

final class PlaylistServerIdMapper extends Lambda<String> implements Function1<Playlist, String> {
    public static final PlaylistServerIdMapper INSTANCE = new PlaylistServerIdMapper();

    PlaylistServerIdMapper() {
        super(1);
    }

    @Override
    public final String invoke(Playlist playlist) {
        Intrinsics.checkNotNullParameter(playlist, "playlist");
        return playlist.getServerId();
    }
}

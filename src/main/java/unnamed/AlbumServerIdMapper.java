/*
 * Singleton one-argument function that returns an album's server id; loadAlbums passes it to
 * toHashMap so local albums are keyed by the id API entries carry as apiId.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ru.pelraro.moosic.model.entities.Album;

final class AlbumServerIdMapper extends Lambda<String> implements Function1<Album, String> {
    public static final AlbumServerIdMapper INSTANCE = new AlbumServerIdMapper();

    AlbumServerIdMapper() {
        super(1);
    }

    @Override
    public final String invoke(Album album) {
        Intrinsics.checkNotNullParameter(album, "album");
        return album.getServerId();
    }
}

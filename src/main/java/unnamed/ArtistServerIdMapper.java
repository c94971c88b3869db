/*
 * Singleton one-argument function that returns an artist's server id; loadArtists passes it to
 * toHashMap so local artists are keyed by the id API entries carry as apiId.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ru.pelraro.moosic.model.entities.Artist;

final class ArtistServerIdMapper extends Lambda<String> implements Function1<Artist, String> {
    public static final ArtistServerIdMapper INSTANCE = new ArtistServerIdMapper();

    ArtistServerIdMapper() {
        super(1);
    }

    @Override
    public final String invoke(Artist artist) {
        Intrinsics.checkNotNullParameter(artist, "artist");
        return artist.getServerId();
    }
}

/*
 * Link table between dynamic playlists and music tracks; it hands the base class both entity DAOs
 * and the link class.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.moosic.model.entities.DynamicPlaylist;
import ru.pelraro.moosic.model.entities.DynamicPlaylistId;
import ru.pelraro.moosic.model.entities.MusicTrack;
import ru.pelraro.moosic.model.entities.TrackId;
import ru.pelraro.moosic.model.entities.links.DynamicPlaylistTrackLink;

public final class DynamicPlaylistTrackLinkTable extends LinkTable<DynamicPlaylistId, DynamicPlaylist, TrackId, MusicTrack, DynamicPlaylistTrackLink> {
    public DynamicPlaylistTrackLinkTable(MusicDatabase appData) {
        super(appData, appData.getDynamicPlaylistDao(), appData.getTrackDao(), DynamicPlaylistTrackLink.class);
        Intrinsics.checkNotNullParameter(appData, "appData");
    }

    @Override
    public DynamicPlaylistTrackLink createEmpty() {
        return new DynamicPlaylistTrackLink();
    }
}

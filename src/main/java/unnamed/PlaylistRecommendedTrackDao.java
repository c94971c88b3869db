/*
 * A link-table DAO for the ordered recommended tracks of a playlist. It passes the database's
 * playlist and track DAOs to LinkTable and keeps positions within each parent contiguous when a
 * link is removed.
 */
package unnamed;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.moosic.model.entities.MusicTrack;
import ru.pelraro.moosic.model.entities.Playlist;
import ru.pelraro.moosic.model.entities.PlaylistId;
import ru.pelraro.moosic.model.entities.TrackId;
import ru.pelraro.moosic.model.entities.links.PlaylistRecommendedTrackLink;

public final class PlaylistRecommendedTrackDao extends LinkTable<PlaylistId, Playlist, TrackId, MusicTrack, PlaylistRecommendedTrackLink> {

    public PlaylistRecommendedTrackDao(MusicDatabase appData) {
        super(appData, appData.getPlaylistDao(), appData.getTrackDao(), PlaylistRecommendedTrackLink.class);
        Intrinsics.checkNotNullParameter(appData, "appData");
    }

    /**
     * Deletes the link by id. Only when at least one row was deleted, it shifts every later
     * sibling under the same parent down by one. For example, with positions 0,1,2,3 and the link
     * at 1 removed, 2 and 3 become 1 and 2. The result is the delete count, so 0 means nothing
     * changed.
     */
    public final int removeLink(PlaylistRecommendedTrackLink link) {
        Intrinsics.checkNotNullParameter(link, "link");
        int i = this.deleteById(link.get_id());
        if (i > 0) {
            String sql = StringsKt.trimIndent("\n                update PlaylistsRecommendedTracksLinks\n                set position = (position - 1)\n                where parent = " + link.getParent() + " and position > " + link.getPosition() + "\n            ");
            this.getDatabase().execSQL(sql);
        }
        return i;
    }


    @Override
    public PlaylistRecommendedTrackLink createEmpty() {
        return new PlaylistRecommendedTrackLink();
    }
}

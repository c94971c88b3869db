/*
 * Manages the link rows between playlists and tracks, each with a position column. The two SQL
 * helpers shift the positions within one playlist: decrementPositionsAfter closes a gap, and
 * incrementPositionsFrom opens one.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.moosic.model.entities.MusicTrack;
import ru.pelraro.moosic.model.entities.Playlist;
import ru.pelraro.moosic.model.entities.PlaylistId;
import ru.pelraro.moosic.model.entities.TrackId;
import ru.pelraro.moosic.model.entities.links.PlaylistTrackLink;

public final class PlaylistTrackLinkDao extends LinkTable<PlaylistId, Playlist, TrackId, MusicTrack, PlaylistTrackLink> {
    public PlaylistTrackLinkDao(MusicDatabase appData) {
        super(appData, appData.getPlaylistDao(), appData.getTrackDao(), PlaylistTrackLink.class);
        Intrinsics.checkNotNullParameter(appData, "appData");
    }

    @Override
    public PlaylistTrackLink createEmpty() {
        return new PlaylistTrackLink();
    }

    public final void decrementPositionsAfter(PlaylistId playlist, int position) {
        Intrinsics.checkNotNullParameter(playlist, "playlistId");
        // Only rows strictly after the position move down. Removing position 2 from positions 0 to
        // 4 turns 3 and 4 into 2 and 3, so this must run after the row is deleted.
        String sql = "update " + getTableName() + '\n' +
                "set position = position - 1\n" +
                "where parent = " + playlist.get_id() + " and position > " + position;
        getDatabase().execSQL(sql);
    }

    public final void incrementPositionsFrom(PlaylistId playlist, int position) {
        Intrinsics.checkNotNullParameter(playlist, "playlistId");
        // Rows at or after the position move up. Opening position 2 turns 2, 3 and 4 into 3, 4 and
        // 5, so this must run before the new row is inserted, or the new row would shift too.
        String sql = "update " + getTableName() + '\n' +
                "set position = position + 1\n" +
                "where parent = " + playlist.get_id() + " and position >= " + position;
        getDatabase().execSQL(sql);
    }
}

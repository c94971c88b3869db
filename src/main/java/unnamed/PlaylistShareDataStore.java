/*
 * Entity storage for PlaylistShareData that adds a lookup by playlist id through a raw SQL query.
 * createEmpty supplies a blank entity.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.database.Cursor;

import ru.pelraro.moosic.model.entities.PlaylistId;
import ru.pelraro.moosic.model.entities.PlaylistShareData;
import ru.pelraro.moosic.model.entities.PlaylistShareDataId;

/*
 * Store and read data from PlaylistShareData
 */
public final class PlaylistShareDataStore extends EntityStorage<PlaylistShareDataId, PlaylistShareData> {
    public PlaylistShareDataStore(final MusicDatabase appData) {
        super(appData, PlaylistShareData.class);
        Intrinsics.checkNotNullParameter(appData, "appData");
    }

    @Override
    public PlaylistShareData createEmpty() {
        return new PlaylistShareData();
    }

    public final PlaylistShareData findByPlaylist(PlaylistId playlistId) {
        Intrinsics.checkNotNullParameter(playlistId, "playlistId");
        // The id from get_id() is written directly into the query text; no selection arguments are
        // passed.
        String sql = "select * from PlaylistShareData where playlist = " + playlistId.get_id();
        final Cursor cursor = super.getDatabase().rawQuery(sql, null);
        // The cursor is wrapped so its columns map onto PlaylistShareData, and first() supplies
        // the result from the matching rows.
        return new PlaylistShareDataCursor(cursor).first();

    }
}

/*
 * Turns each row of a cursor carrying an _id column into a TrackIdImpl holding just that id.
 * TrackDao.listExclusivePlaylistTrackIds uses it to return the ids of a playlist's exclusive
 * tracks.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.database.Cursor;

import ru.pelraro.moosic.model.entities.TrackIdImpl;

public final class PlaylistTrackIdCursor extends CursorBackedList<TrackIdImpl> {
    PlaylistTrackIdCursor(Cursor cursor) {
        super(cursor);
        Intrinsics.checkNotNullExpressionValue(cursor, "rawQuery(playlistTracksSql, null)");
    }

    @Override
    public TrackIdImpl readRow(Cursor cursor) {
        Intrinsics.checkNotNullParameter(cursor, "cursor");

        return new TrackIdImpl( cursor.getLong(cursor.getColumnIndex("_id")), null, 2, null);
    }
}

/*
 * Turns each row of a cursor into a PlayerTrackView holding a MusicTrack and its cover Photo. The
 * constructor maps the cursor's columns to entity fields once, by the prefixes track and cover
 * that listTrackViews uses in its select list, and readRow applies the same mappings to every row.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.database.Cursor;

import java.lang.reflect.Field;

import ru.pelraro.moosic.model.entities.MusicTrack;
import ru.pelraro.moosic.model.entities.Photo;
import ru.pelraro.moosic.model.entities.PlayerTrackView;

public final class TrackViewCursor extends CursorBackedList<PlayerTrackView> {

    private final Field[] coverFields;
    private final Field[] trackFields;

    TrackViewCursor(Cursor cursor) {
        super(cursor);
        Field[] trackFields = CursorFieldMapper.mapCursorForRowType(cursor, MusicTrack.class, "track");
        Intrinsics.checkNotNullExpressionValue(trackFields, "mapCursorForRowType(curs…ack::class.java, \"track\")");
        this.trackFields = trackFields;
        Field[] coverFields = CursorFieldMapper.mapCursorForRowType(cursor, Photo.class, "cover");
        Intrinsics.checkNotNullExpressionValue(coverFields, "mapCursorForRowType(curs…oto::class.java, \"cover\")");
        this.coverFields = coverFields;
    }

    @Override
    public PlayerTrackView readRow(Cursor cursor) {
        Intrinsics.checkNotNullParameter(cursor, "cursor");
        PlayerTrackView result = new PlayerTrackView();
        // Only the track object is created here; cover columns are read into whatever object
        // getCover returns, and no new Photo is set.
        result.setTrack(new MusicTrack());
        CursorFieldMapper.readFields(cursor, result.getTrack(), trackFields);
        CursorFieldMapper.readFields(cursor, result.getCover(), coverFields);
        return result;
    }

}

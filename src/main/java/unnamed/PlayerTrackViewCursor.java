/*
 * The player queue's rows are read as PlayerTrackView objects, each with its queue fields, a track
 * and that track's cover. getBaseSql selects three column groups, prefixed queue, track and cover,
 * from PlayerQueue joined to Tracks and Photos. The constructor maps each group to fields once,
 * and readRow fills a new view per row from them.
 */
package unnamed;

import android.database.Cursor;

import java.lang.reflect.Field;

import ru.pelraro.moosic.model.entities.MusicTrack;
import ru.pelraro.moosic.model.entities.Photo;
import ru.pelraro.moosic.model.entities.PlayerTrack;
import ru.pelraro.moosic.model.entities.PlayerTrackView;

/**
 * Reads the player queue's rows with their tracks and covers (PlayerTrackQueue's track views).
 * getBaseSql() ends with a newline, so a where or order by clause can follow it.
 */
public final class PlayerTrackViewCursor extends CursorBackedList<PlayerTrackView> {
    public static final Companion Companion = new Companion();

    private final Field[] queueFields;
    private final Field[] trackFields;
    private final Field[] coverFields;

    public static final class Companion {
        private Companion() {
        }

        public final String getBaseSql() {
            // Each group's prefix matches its table alias in the query, which keeps same-named
            // columns of different tables apart.
            StringBuilder columns = CursorFieldMapper.appendColumns(PlayerTrack.class, "queue", new StringBuilder());
            CursorFieldMapper.appendColumns(MusicTrack.class, "track", columns.append(", \n"));
            CursorFieldMapper.appendColumns(Photo.class, "cover", columns.append(", \n"));
            // Both joins are left joins, so a queue row stays in the result even when no track or
            // photo row matches it.
            return "select " + columns + "\nfrom PlayerQueue queue\nleft join Tracks track on track._id = queue.track\nleft join Photos cover on cover._id = track.cover\n";
        }
    }

    public PlayerTrackViewCursor(Cursor cursor) {
        super(cursor);
        // The mapping is built once from this cursor's columns, and every readRow call reuses it.
        this.queueFields = CursorFieldMapper.mapCursorForRowType(cursor, PlayerTrack.class, "queue");
        this.trackFields = CursorFieldMapper.mapCursorForRowType(cursor, MusicTrack.class, "track");
        this.coverFields = CursorFieldMapper.mapCursorForRowType(cursor, Photo.class, "cover");
    }

    @Override
    public PlayerTrackView readRow(Cursor cursor) {
        PlayerTrackView result = new PlayerTrackView();
        CursorFieldMapper.readFields(cursor, result, queueFields);
        // A new MusicTrack is set before reading, so each row's track columns go into an object of
        // its own.
        result.setTrack(new MusicTrack());
        CursorFieldMapper.readFields(cursor, result.getTrack(), trackFields);
        // The cover columns are read into the object that result.getCover() returns.
        CursorFieldMapper.readFields(cursor, result.getCover(), coverFields);
        return result;
    }
}

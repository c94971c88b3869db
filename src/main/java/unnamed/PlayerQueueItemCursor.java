/*
 * The player queue is read as a list of PlayerQueueItem rows, one per queue entry, in the order
 * the cursor returns them. getBaseSql joins PlayerQueue to its track and the track's cover photo,
 * and the constructor maps the cursor's columns to fields once. readRow then fills a new item for
 * each row, first from the track and cover columns, then from the queue's own columns read by
 * name.
 */
package unnamed;

import android.database.Cursor;

import java.lang.reflect.Field;

import ru.pelraro.moosic.model.entities.Photo;
import ru.pelraro.moosic.model.entities.PlayerQueueItem;
import ru.pelraro.moosic.model.types.TracklistId;

/**
 * Reads the player queue's entries as the player plays them: the track's file and stream fields,
 * its cover, and the queue row's id, index, position in its tracklist and listening source.
 * getBaseSql() ends without a clause, so a where or order by clause can follow it.
 */
public final class PlayerQueueItemCursor extends CursorBackedList<PlayerQueueItem> {
    public static final Companion Companion = new Companion();

    /**
     * Fields per column for the track part and the cover part, built once from this cursor's
     * columns and reused for every row.
     */
    private final Field[] trackFields;
    private final Field[] coverFields;

    public static final class Companion {
        private Companion() {
        }

        public final String getBaseSql() {
            // The prefixes "track" and "cover" match the table aliases in the query, which is how
            // the mapper tells the two column groups apart.
            StringBuilder columns = CursorFieldMapper.appendColumns(PlayerQueueItem.class, "track", new StringBuilder());
            CursorFieldMapper.appendColumns(Photo.class, "cover", columns.append(", \n"));
            // Queue columns get explicit aliases with a queue_ prefix, which readRow reads by
            // name. The inner join leaves out any queue row whose track is absent, while the left
            // join keeps tracks that have no cover.
            return "select queue._id as queue__id, queue.queueIndex as queue_queueIndex, queue.tracklistPosition as queue_tracklistPosition,"
                    + " queue.tracklistType as queue_tracklistType, queue.tracklistId as queue_tracklistId, queue.playSourceScreen as queue_playSourceScreen, \n"
                    + columns + "\nfrom PlayerQueue queue\njoin Tracks track on track._id = queue.track\nleft join Photos cover on cover._id = track.cover";
        }
    }

    public PlayerQueueItemCursor(Cursor cursor) {
        super(cursor);
        this.trackFields = CursorFieldMapper.mapCursorForRowType(cursor, PlayerQueueItem.class, "track");
        this.coverFields = CursorFieldMapper.mapCursorForRowType(cursor, Photo.class, "cover");
    }

    @Override
    public PlayerQueueItem readRow(Cursor cursor) {
        PlayerQueueItem item = new PlayerQueueItem();
        CursorFieldMapper.readFields(cursor, item, trackFields);
        // The cover columns are read into the object that item.getCover() returns.
        CursorFieldMapper.readFields(cursor, item.getCover(), coverFields);
        item.setQueueItemId(cursor.getLong(cursor.getColumnIndexOrThrow("queue__id")));
        item.setQueueIndex(cursor.getInt(cursor.getColumnIndexOrThrow("queue_queueIndex")));
        item.setPosition(cursor.getInt(cursor.getColumnIndexOrThrow("queue_tracklistPosition")));
        // The listening source is stored as its ordinal, so reordering ListeningSource changes how
        // stored rows are read, and an out-of-range value throws.
        item.setPlaySourceScreen(ListeningSource.values()[cursor.getInt(cursor.getColumnIndexOrThrow("queue_playSourceScreen"))]);
        // The tracklist type is also stored as an enum ordinal and is combined with the stored id
        // into a TracklistId.
        item.setTracklist(TracklistId.Companion.fromDescriptor(
                ru.pelraro.moosic.model.types.Tracklist.Type.values()[cursor.getInt(cursor.getColumnIndexOrThrow("queue_tracklistType"))],
                cursor.getLong(cursor.getColumnIndexOrThrow("queue_tracklistId"))));
        return item;
    }
}

/*
 * Keeps the player queue in the PlayerQueue SQLite table, where each row links a track to the
 * tracklist it was queued from and queueIndex gives its play position. Reads append conditions and
 * ordering to the base queries of PlayerQueueItemCursor and PlayerTrackViewCursor and wrap the raw
 * cursor in a list that reads rows from it. Writes run SQL directly and keep positions ordered by
 * shifting neighbouring rows or by renumbering from the autoincrement _id. Bulk inserts and
 * removals read sqlite_sequence before and after a statement to learn which _id values it created,
 * so nothing else may insert into PlayerQueue in between.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import ru.pelraro.moosic.model.entities.AllUpdatesFeedTracklistBlock;
import ru.pelraro.moosic.model.entities.Artist;
import ru.pelraro.moosic.model.entities.MusicTrack;
import ru.pelraro.moosic.model.entities.Photo;
import ru.pelraro.moosic.model.entities.PlayerQueueItem;
import ru.pelraro.moosic.model.entities.PlayerTrack;
import ru.pelraro.moosic.model.entities.PlayerTrackView;
import ru.pelraro.moosic.model.entities.PlaylistView;
import ru.pelraro.moosic.model.entities.TrackId;
import ru.pelraro.moosic.model.entities.TrackIdImpl;
import ru.pelraro.moosic.model.types.AllMyTracks;
import ru.pelraro.moosic.model.types.EntityBasedTracklistId;
import ru.pelraro.moosic.model.types.TracklistId;
import ru.pelraro.moosic.model.types.MyArtistRecommendedTracklist;
import ru.pelraro.moosic.model.types.MyArtistTracklist;
import ru.pelraro.moosic.model.types.OneTrackTracklist;
import ru.pelraro.moosic.model.types.PlaybackHistory;
import ru.pelraro.moosic.model.types.PlaylistRecommendations;
import ru.pelraro.moosic.model.types.RecommendedTracks;
import ru.pelraro.moosic.model.types.SinglesTracklist;
import ru.pelraro.moosic.model.types.TrackState;
import ru.pelraro.moosic.model.types.Tracklist;
import ru.pelraro.moosic.model.types.TracksScope;

/**
 * Entity and view type are both PlayerTrack; createEmpty supplies blank instances for the base
 * storage.
 */
public final class PlayerTrackQueue extends EntityStorage<PlayerTrack, PlayerTrack> {
    public PlayerTrackQueue(MusicDatabase appData) {
        super(appData, PlayerTrack.class);
    }

    /**
     * Returns queue items ordered by queueIndex. A null limit turns paging off completely, and
     * offset is written only after a limit because SQLite accepts OFFSET only as part of LIMIT;
     * for example offset 20 with limit 10 gives "limit 10 offset 20", while offset 20 with a null
     * limit is ignored.
     */
    public final CursorBackedList<PlayerQueueItem> queueItemsPage(Integer offset, Integer limit) {
        String sql = PlayerQueueItemCursor.Companion.getBaseSql() + "\norder by queue.queueIndex\n" + (limit == null ? "" : "limit " + limit + "\n" + (offset == null ? "" : "offset " + offset + "\n"));
        Cursor cursor = getDatabase().rawQuery(sql, null);
        Intrinsics.checkNotNullExpressionValue(cursor, "db.rawQuery(sql, null)");
        return new PlayerQueueItemCursor(cursor);
    }

    /**
     * Looks up the entry stored at one queueIndex and returns the cursor's first row; move treats
     * a null result as an index with no entry.
     */
    public final PlayerQueueItem getQueueItemAt(int queueIndex) {
        String sql = PlayerQueueItemCursor.Companion.getBaseSql() + "\nwhere queue.queueIndex = " + queueIndex;
        Cursor cursor = getDatabase().rawQuery(sql, null);
        Intrinsics.checkNotNullExpressionValue(cursor, "cursor");
        return new PlayerQueueItemCursor(cursor).first();
    }

    public final void replaceTrack(TrackId oldTrackId, TrackId newTrackId) {
        Intrinsics.checkNotNullParameter(oldTrackId, "oldTrackId");
        Intrinsics.checkNotNullParameter(newTrackId, "newTrackId");
        // Updates every row holding the old track, so a track queued at several positions is
        // replaced at all of them; queue order is not touched.
        getDatabase().execSQL("update PlayerQueue set track = " + newTrackId.get_id() + " where track = " + oldTrackId.get_id());
    }

    /**
     * Moves one entry from index from to index to, keeping all other entries in their relative
     * order; equal indices change nothing.
     */
    public final void move(int from, int to) {
        if (from == to) {
            return;
        }
        PlayerQueueItem item = this.getQueueItemAt(from);
        if (item == null) {
            // Thrown before any update runs, so the table stays unchanged when from has no entry.
            throw new NullPointerException("Track not found. from=" + from);
        }
        SQLiteDatabase database = getDatabase();
        // Shift the entries between both positions by one, then put the moved entry at its target index.
        StringBuilder builder;
        // Moving up, e.g. from 5 to 2: entries 2, 3, 4 become 3, 4, 5, which frees index 2.
        if (from > to) {
            builder = new StringBuilder();
            builder.append("update PlayerQueue set queueIndex=queueIndex+1 where queueIndex>=");
            builder.append(to);
            builder.append(" and queueIndex<");
            builder.append(from);
        } else {
            // Moving down, e.g. from 2 to 5: entries 3, 4, 5 become 2, 3, 4, which frees index 5.
            builder = new StringBuilder();
            builder.append("update PlayerQueue set queueIndex=queueIndex-1 where queueIndex>");
            builder.append(from);
            builder.append(" and queueIndex<=");
            builder.append(to);
        }
        database.execSQL(builder.toString());
        // After the shift another row shares the moved entry's old index (old 4 is now 5 in the
        // first example), so the moved row is addressed by its _id, not by index.
        getDatabase().execSQL("update PlayerQueue set queueIndex=" + to + " where _id=" + item.getQueueItemId());
    }

    /**
     * Returns track views for the listed queue indices; indices without an entry are simply
     * absent. No order by is added, so rows need not follow the array's order. joinToString is
     * called with limit -1, so every index is written into the list.
     */
    public final CursorBackedList<PlayerTrackView> listTrackViewsAt(int[] index) {
        Intrinsics.checkNotNullParameter(index, "index");
        String sql = PlayerTrackViewCursor.Companion.getBaseSql() + "where queue.queueIndex in (" + kotlin.collections.ArraysKt.joinToString(index, ", ", "", "", -1, "...", null) + ")";
        Cursor cursor = getDatabase().rawQuery(sql, null);
        Intrinsics.checkNotNullExpressionValue(cursor, "db.rawQuery(sql, null)");
        return new PlayerTrackViewCursor(cursor);
    }

    /**
     * Single-index form of listTrackViewsAt; getTracklistAt uses it to read the tracklist type and
     * id stored on an entry.
     */
    public final PlayerTrackView getTrackViewAt(int queueIndex) {
        String sql = PlayerTrackViewCursor.Companion.getBaseSql() + "where queue.queueIndex = " + queueIndex;
        Cursor cursor = getDatabase().rawQuery(sql, null);
        Intrinsics.checkNotNullExpressionValue(cursor, "db.rawQuery(sql, null)");
        return new PlayerTrackViewCursor(cursor).first();
    }

    @Override
    public PlayerTrack createEmpty() {
        return new PlayerTrack();
    }

    private final void onQueueChanged() {
    }

    /**
     * Removes every queue entry of the given track and renumbers the remaining entries from 0 in
     * their previous order.
     */
    public final void removeTrack(TrackId trackId) {
        Intrinsics.checkNotNullParameter(trackId, "trackId");
        // seq is the highest _id handed out so far, so maxId is the _id the first copied row
        // receives, and every row that existed before the copy has a smaller _id.
        long maxId = CursorFieldMapper.queryLong(getDatabase(), "select seq from sqlite_sequence where name='PlayerQueue'") + 1;
        // Copy every other entry behind the current rows, then drop the old rows and renumber the queue.
        String sql = kotlin.text.StringsKt.trimIndent("insert into PlayerQueue(track, queueIndex, tracklistType, tracklistId, tracklistStatUri, playSourceScreen)\n            select track, 0, tracklistType, tracklistId, tracklistStatUri, playSourceScreen\n            from PlayerQueue\n            where track <> "
                + trackId.get_id() + "\n            order by queueIndex\n        ");
        getDatabase().execSQL(sql);
        // The removed track's rows are among these older rows, so they go together with the
        // originals of the copies.
        getDatabase().execSQL("delete from PlayerQueue where _id < " + maxId);
        // The copies received consecutive _id values in queueIndex order, so subtracting maxId
        // numbers them 0, 1, 2, ...; e.g. with seq 40, three surviving rows get _id 41 to 43 and
        // queueIndex 0 to 2.
        getDatabase().execSQL("update PlayerQueue set queueIndex = _id - " + maxId);
    }

    /**
     * Inserts every track of the tracklist that passes the track-state filter, in the order the
     * scope defines, and returns how many rows were added. A negative index renumbers the whole
     * table from _id; otherwise the new rows go in as one block starting at index.
     */
    public final int addTracks(Tracklist tracklist, TrackState trackState, ListeningSource sourceScreen, String qid, int index) {
        Intrinsics.checkNotNullParameter(tracklist, "tracklist");
        Intrinsics.checkNotNullParameter(trackState, "trackState");
        Intrinsics.checkNotNullParameter(sourceScreen, "sourceScreen");
        // First _id the insert will assign; every row it adds has an _id of at least start.
        long start = 1 + CursorFieldMapper.queryLong(getDatabase(), "select seq from sqlite_sequence where name='PlayerQueue'");
        TracksScope scope = tracklist.getTracksScope();
        StringBuilder builder = new StringBuilder();
        builder.append("insert into PlayerQueue (gen, track, tracklistPosition, tracklistType, tracklistId, qid, tracklistStatUri, playSourceScreen)\n");
        // Track ids and their positions come from the tracklist's own tables; the three
        // placeholders are bound to qid, the tracklist source and the screen ordinal. queueIndex
        // is not part of the insert and is set by the updates after it.
        builder.append("select 0, " + scope.getTrackIdColumn() + ", " + scope.getTrackPositionColumn() + ", " + tracklist.getTracklistType().ordinal() + ", " + tracklist.get_id() + ", ?, ?, ?\n");
        builder.append("from " + scope.getTables() + "\n");
        builder.append("where (" + scope.getClause() + ")\n");
        Intrinsics.checkNotNullExpressionValue(builder, "StringBuilder(\"insert in\u2026ope.clause).append(\")\\n\")");
        // A null clause means no filtering by state, so no extra condition is added.
        if (trackState.getClause() != null) {
            builder.append("   and (" + trackState.getClause() + ")\n");
        }
        builder.append("order by " + scope.getOrder() + "\n");
        getDatabase().execSQL(builder.toString(), new Object[]{qid, tracklist.getTracklistSource(), Integer.valueOf(sourceScreen.ordinal())});
        // Rows inserted equals the new seq + 1 - start; e.g. seq 40 before and 47 after gives
        // start 41 and inc 7.
        int inc = (int) (CursorFieldMapper.queryLong(getDatabase(), "select seq from sqlite_sequence where name='PlayerQueue'") + 1 - start);
        if (index < 0) {
            // Every row gets _id - start, so the new rows become 0, 1, 2, ... in insert order; the
            // numbering is contiguous from 0 only when the table held no rows with _id below
            // start.
            getDatabase().execSQL("update PlayerQueue set queueIndex=_id-" + start);
        } else {
            // Existing entries at index and after move down by inc to open a gap; e.g. index 3 and
            // inc 7 moves old entry 3 to 10.
            getDatabase().execSQL("update PlayerQueue set queueIndex=queueIndex+" + inc + " where queueIndex >= " + index);
            // The new rows then fill the gap in insert order: _id start lands at index, start + 1
            // at index + 1, and so on.
            getDatabase().execSQL("update PlayerQueue set queueIndex=_id-" + start + "+" + index + " where _id >= " + start);
        }
        onQueueChanged();
        return inc;
    }

    public final CursorBackedList<PlayerTrackView> listAllTrackViews() {
        String sql = PlayerTrackViewCursor.Companion.getBaseSql() + "order by queue.queueIndex";
        Cursor cursor = getDatabase().rawQuery(sql, null);
        Intrinsics.checkNotNullExpressionValue(cursor, "cursor");
        return new PlayerTrackViewCursor(cursor);
    }

    /**
     * Rebuilds the tracklist an entry was queued from, using the type and id stored on its row.
     * Returns null when no entry has that index, when the artist or playlist a type needs is not
     * found, and for OTHER. Types that stand for a single shared list return that instance without
     * a lookup.
     */
    public final Tracklist getTracklistAt(int queueIndex) {
        Tracklist byId;
        PlayerTrackView itemAt = this.getTrackViewAt(queueIndex);
        if (itemAt == null) {
            return null;
        }
        Tracklist.Type tracklistType = itemAt.getTracklistType();
        switch (tracklistType) {
            case PLAYLIST:
            case MATCHED_PLAYLIST:
                return getAppData().getPlaylistDao().getViewById(itemAt.getTracklistId());
            case DYNAMIC_PLAYLIST:
                return getAppData().getDynamicPlaylistDao().getPlaylistView(itemAt.getTracklistId());
            case ALBUM:
                return getAppData().getAlbumRepository().getById(itemAt.getTracklistId());
            case HOME_PAGE:
                byId = (Tracklist) getAppData().getHomePageDao().getById(itemAt.getTracklistId());
                break;
            case GENRE_BLOCK:
                byId = (Tracklist) getAppData().getGenreBlockDao().getById(itemAt.getTracklistId());
                break;
            case FEED_PAGE:
                byId = (Tracklist) getAppData().getFeedMusicPageDao().getById(itemAt.getTracklistId());
                break;
            case ARTIST:
                return getAppData().getArtistDao().getViewById(itemAt.getTracklistId());
            case PERSON:
                return getAppData().getPersonDataSource().getPersonViewById(itemAt.getTracklistId());
            case SHUFFLER:
                byId = (Tracklist) getAppData().getShufflerDao().getById(itemAt.getTracklistId());
                break;
            case RADIO:
                byId = (Tracklist) getAppData().getRadioDataSource().getById(itemAt.getTracklistId());
                break;
            case SINGLE:
                Artist artist = getAppData().getArtistDao().getById(itemAt.getTracklistId());
                if (artist == null) {
                    return null;
                }
                return new SinglesTracklist(artist);
            case MY_ARTIST:
                Artist artist2 = getAppData().getArtistDao().getById(itemAt.getTracklistId());
                if (artist2 == null) {
                    return null;
                }
                return new MyArtistTracklist(artist2);
            case MY_ARTIST_RECOMMENDED:
                Artist artist3 = getAppData().getArtistDao().getById(itemAt.getTracklistId());
                if (artist3 == null) {
                    return null;
                }
                return new MyArtistRecommendedTracklist(artist3);
            case TRACK:
                // For a TRACK entry the stored tracklist id is used as the track id and wrapped in
                // a one-track list.
                return new OneTrackTracklist(new TrackIdImpl(itemAt.getTracklistId(), null, 2, null));
            case SEARCH_QUERY:
                byId = (Tracklist) getAppData().getSearchQueryDao().getById(itemAt.getTracklistId());
                break;
            case SEARCH_FILTER:
                byId = (Tracklist) getAppData().getSearchFilterDao().getById(itemAt.getTracklistId());
                break;
            case PLAYBACK_HISTORY:
                return PlaybackHistory.INSTANCE;
            case RECOMMENDED_TRACKS:
                return RecommendedTracks.INSTANCE;
            case ALL_MY:
                return AllMyTracks.INSTANCE;
            case RECENTLY_ADDED:
                return getAppData().getPlaylistDao().getRecentlyAdded();
            case MY_DOWNLOADS:
                return getAppData().getPlaylistDao().getMyDownloads();
            case PLAYLIST_RECOMMENDATIONS:
                PlaylistView playlistView = getAppData().getPlaylistDao().getViewById(itemAt.getTracklistId());
                if (playlistView == null) {
                    return null;
                }
                return new PlaylistRecommendations(playlistView);
            case UPDATES_FEED_EVENT:
                return new AllUpdatesFeedTracklistBlock();
            case OTHER:
                return null;
            // Any type not handled by a case above throws ClientException.
            default:
                throw new ClientException();
        }
        return byId;
    }

    /**
     * Lists the tracks of an entity-based tracklist directly from its link table, not from the
     * queue, ordered by link position. The select list comes from the column mappings of
     * MusicTrack and Photo under the prefixes track and cover, which TrackViewCursor uses to find
     * the same columns again. Left joins keep link rows whose track or cover row is absent, with
     * null values in those columns.
     */
    @SuppressLint({"Recycle"})
    public final CursorBackedList<PlayerTrackView> listTrackViews(EntityBasedTracklistId tracklist) {
        Intrinsics.checkNotNullParameter(tracklist, "tracklist");
        StringBuilder builder = new StringBuilder();
        CursorFieldMapper.appendColumns(MusicTrack.class, "track", builder);
        builder.append(", \n");
        CursorFieldMapper.appendColumns(Photo.class, "cover", builder);
        String sql = builder.toString();
        Intrinsics.checkNotNullExpressionValue(sql, "StringBuilder().apply(builderAction).toString()");
        String sql2 = "select " + sql + "\nfrom " + tracklist.getTracksLinksTable() + " link\nleft join Tracks track on track._id = link.child\nleft join Photos cover on cover._id = track.cover\nwhere link.parent = " + tracklist.get_id() + "\norder by link.position asc\n";
        Cursor cursor = getDatabase().rawQuery(sql2, null);
        return new TrackViewCursor(cursor);
    }

    public final void shiftFrom(int queueIndex) {
        // Opens a free slot at queueIndex by moving that entry and all later ones down by one; the
        // slot stays empty until a row is given that index.
        String sql = "update PlayerQueue set queueIndex = queueIndex + 1 where queueIndex >= " + queueIndex;
        getDatabase().execSQL(sql);
    }

    /** Puts one track at the end of the queue table, as an entry of the given tracklist. */
    public final void addTrack(TrackId track, TracklistId tracklist, ListeningSource sourceScreen, String qid) {
        // The row count is used as the new index, which is the slot after the last entry only
        // while indices run contiguously from 0.
        int index = (int) count();
        // tracklistPosition is stored as 0 for a track added on its own.
        getDatabase().execSQL("insert into PlayerQueue (gen, track, tracklistPosition, tracklistType, tracklistId, qid, tracklistStatUri, playSourceScreen, queueIndex) values (0, ?, 0, ?, ?, ?, ?, ?, ?)",
                new Object[]{track.get_id(), tracklist.getTracklistType().ordinal(), tracklist.get_id(), qid, tracklist.asEntity(getAppData()).getTracklistSource(), sourceScreen.ordinal(), index});
        onQueueChanged();
    }
}

/*
 * Reads and updates the Tracks table and its link tables with raw SQL against the database
 * supplied by ServerBasedEntityRepository. Most list queries go through buildSelectQuery, which
 * builds select, from, where, order and paging from a TracksProjection, TracksScope and TrackState
 * and returns the filter arguments to bind in rawQuery. The nested cursor classes then turn rows
 * into track entities: each constructor resolves reflection fields once, and readRow binds them
 * for every row. Methods returning a CursorBackedList hand the open cursor over to that list.
 * Write methods report a crash when called on the main thread but still run. Ids, flag bits and
 * enum ordinals are written into the SQL text; paths, the IV, the old path and filter values are
 * bound as arguments.
 */
package unnamed;

import kotlin.io.CloseableKt;
import kotlin.text.StringsKt;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import ru.pelraro.moosic.api.model.GsonTrack;
import ru.pelraro.moosic.model.entities.Album;
import ru.pelraro.moosic.model.entities.AlbumId;
import ru.pelraro.moosic.model.entities.AlbumTrack;
import ru.pelraro.moosic.model.entities.ChartTrack;
import ru.pelraro.moosic.model.entities.MatchedPlaylistId;
import ru.pelraro.moosic.model.entities.MusicTrack;
import ru.pelraro.moosic.model.entities.Photo;
import ru.pelraro.moosic.model.entities.Playlist;
import ru.pelraro.moosic.model.entities.PlaylistId;
import ru.pelraro.moosic.model.entities.PlaylistTrack;
import ru.pelraro.moosic.model.entities.TrackFileInfo;
import ru.pelraro.moosic.model.entities.TrackId;
import ru.pelraro.moosic.model.entities.TrackView;
import ru.pelraro.moosic.model.entities.TracklistItem;
import ru.pelraro.moosic.model.entities.links.AlbumTrackLink;
import ru.pelraro.moosic.model.entities.links.PlaylistTrackLink;
import ru.pelraro.moosic.model.types.EntityBasedTracklistId;
import ru.pelraro.moosic.model.types.TrackState;
import ru.pelraro.moosic.model.types.TracklistId;
import ru.pelraro.moosic.model.types.TracksProjection;
import ru.pelraro.moosic.model.types.TracksScope;

/**
 * Repository for MusicTrack rows keyed by TrackId, with GsonTrack as the server-side type.
 * getDatabase() and getSelectQuery() come from the base class.
 */
public final class TrackDao extends ServerBasedEntityRepository<GsonTrack, TrackId, MusicTrack> {
    /**
     * appData reaches the base constructor, together with MusicTrack.class as the entity type,
     * before the null check below runs.
     */
    public TrackDao(MusicDatabase appData) {
        super(appData, MusicTrack.class);

        Intrinsics.checkNotNullParameter(appData, "appData");
    }

    /**
     * Appends limit and offset for the page that starts offset rows into the scope. A negative
     * limit means the page has no size bound, and a negative scope limit means the scope itself is
     * unbounded.
     */
    private final void appendLimitOffset(TracksScope scope, int limit, int offset, StringBuilder sb) {
        // Clamps the page to what the scope still allows after skipping offset rows. With scope
        // limit 50: offset 40 and limit 20 give remaining 10, so limit 10; offset 60 gives
        // remaining 0, so limit 0; limit -1 at offset 0 becomes 50.
        if (scope.getLimit() >= 0) {
            int remaining = Math.max(0, scope.getLimit() - offset);
            limit = limit < 0 ? remaining : Math.min(limit, remaining);
        }
        // SQLite accepts offset only after a limit, so an unbounded page with an offset still
        // writes its negative limit, which SQLite reads as no limit (e.g. limit -1, then offset
        // 30).
        if (limit >= 0 || offset > 0) {
            sb.append("limit ");
            sb.append(limit);
            sb.append("\n");
        }
        // Offset 0 is the default and is left out of the SQL.
        if (offset > 0) {
            sb.append("offset ");
            sb.append(offset);
            sb.append("\n");
        }
    }

    /**
     * Writes a complete select into sb in the clause order select, from, joins, where, filter,
     * order by, limit/offset. It returns the arguments for the placeholders the filter adds, which
     * the caller passes to rawQuery.
     */
    private final String[] buildSelectQuery(TracksProjection tracksProjection, TracksScope tracksScope, TrackState trackState, String filter, int offset, int limit, StringBuilder sb) {
        StringBuilder append = sb.append("select ");
        // The column list depends on both the projection and the scope.
        append.append(tracksProjection.getColumns(tracksScope));
        append.append("\n");

        sb.append("from " + tracksScope.getTables() + "\n");
        // Join text from the projection is appended verbatim, so it must end with its own
        // whitespace before the where line that follows.
        if (tracksProjection.getJoinTables() != null) {
            sb.append(tracksProjection.getJoinTables());
        }

        // The scope clause is parenthesised so that an or inside it cannot escape the and
        // conditions added after it.
        sb.append("where (" + tracksScope.getClause() + ")\n");
        if (trackState.getClause() != null) {
            sb.append("   and (");
            sb.append(trackState.getClause());
            sb.append(")\n");
        }

        // The text filter extends the where clause, so it must come after the scope and state
        // conditions and before order by. The helper writes onto sb, and the returned array holds
        // the values for its placeholders.
        String[] format = CursorFieldMapper.buildFilterQuery(sb, filter, true, "track.searchIndex");
        Intrinsics.checkNotNullExpressionValue(format, "formatFilterQuery(out, f…rue, \"track.searchIndex\")");

        // The scope fixes the row order, and it must precede limit and offset so that page
        // boundaries follow that order.
        sb.append("order by " + tracksScope.getOrder() + "\n");

        appendLimitOffset(tracksScope, limit, offset, sb);
        return format;
    }

    /**
     * Re-reads a tracklist item from the database and returns a fresh object bound to the item's
     * tracklist: an AlbumTrack, ChartTrack or PlaylistTrack for those types, otherwise a plain
     * TracklistItem.
     */
    public final TracklistItem reloadTrack(TracklistItem tracklistItem) {
        AlbumId albumId;
        Intrinsics.checkNotNullParameter(tracklistItem, "track");

        // An empty item has nothing to look up and is returned as it is.
        if (tracklistItem.isEmpty()) {
            return tracklistItem;
        }
        // An album item needs an AlbumId tracklist because AlbumTrackCursor stamps it on the row.
        // Any other tracklist, null included, is reported with the item's text as the cause and
        // answered with the empty album track.
        if (tracklistItem instanceof AlbumTrack) {
            TracklistId tracklist = tracklistItem.getTracklist();
            if (tracklist instanceof AlbumId) {
                albumId = (AlbumId) tracklist;
            } else {
                albumId = null;
            }
            if (albumId == null) {
                CrashReporter crashReporter = CrashReporter.INSTANCE;
                String trackText = tracklistItem.toString();
                crashReporter.recordCrash(new Exception("track.tracklist is null", new Exception(trackText)));
                return AlbumTrack.Companion.getEMPTY();
            }
            StringBuilder sb = new StringBuilder();
            // The Reload scope built from the item selects that item's row. Offset 0 and limit 1,
            // possibly clamped further by the scope's own limit, keep the result to at most one
            // row. The empty filter leaves nothing to bind.
            buildSelectQuery(TracksProjection.ALBUM_ITEM, new TracksScope.Reload(tracklistItem), TrackState.ALL, "", 0, 1, sb);
            Cursor cursor = getDatabase().rawQuery(sb.toString(), null);

            Intrinsics.checkNotNullExpressionValue(cursor, "db.rawQuery(sql.toString(), null)");
            AlbumTrack albumTrack = new AlbumTrackCursor(cursor, albumId).first();
            // A null from first(), meaning no row came back, is replaced by the empty album track.
            if (albumTrack == null) {
                return AlbumTrack.Companion.getEMPTY();
            }
            return albumTrack;
        } else if (tracklistItem instanceof ChartTrack) {
            TracklistId tracklist = tracklistItem.getTracklist();
            if (tracklist == null) {
                CrashReporter crashReporter = CrashReporter.INSTANCE;
                String trackText = tracklistItem.toString();
                crashReporter.recordCrash(new Exception("track.tracklist is null", new Exception(trackText)));
                return ChartTrack.Companion.getEMPTY();
            }
            StringBuilder sb = new StringBuilder();
            buildSelectQuery(TracksProjection.CHART_ITEM, new TracksScope.Reload(tracklistItem), TrackState.ALL, "", 0, 1, sb);
            ChartTrackCursor.ChartTrackCompanion chartTrackCompanion = ChartTrackCursor.companion;
            Cursor cursor = getDatabase().rawQuery(sb.toString(), null);
            Intrinsics.checkNotNullExpressionValue(cursor, "db.rawQuery(sql.toString(), null)");
            ChartTrack chartTrack = new ChartTrackCursor(cursor, tracklist).first();
            if (chartTrack == null) {
                return ChartTrack.Companion.getEMPTY();
            }
            return chartTrack;
        } else if (tracklistItem instanceof PlaylistTrack) {
            TracklistId tracklist = tracklistItem.getTracklist();
            PlaylistId playlistId = null;
            if (tracklist instanceof PlaylistId) {
                playlistId = (PlaylistId) tracklist;
            }
            if (playlistId == null) {
                CrashReporter crashReporter = CrashReporter.INSTANCE;
                String trackText = tracklistItem.toString();
                crashReporter.recordCrash(new Exception("track.tracklist is null", new Exception(trackText)));
                return PlaylistTrack.Companion.getEMPTY();
            }
            StringBuilder sb = new StringBuilder();
            buildSelectQuery(TracksProjection.PLAYLIST_ITEM, new TracksScope.Reload(tracklistItem), TrackState.ALL, "", 0, 1, sb);
            Cursor cursor = getDatabase().rawQuery(sb.toString(), null);

            Intrinsics.checkNotNullExpressionValue(cursor, "db.rawQuery(sql.toString(), null)");
            // PlaylistTrackCursor takes the play id from the playId column and the position from
            // the link row, so both come from the database rather than from the old item.
            PlaylistTrack playlistTrack = new PlaylistTrackCursor(cursor, playlistId).first();
            if (playlistTrack == null) {
                return PlaylistTrack.Companion.getEMPTY();
            }
            return playlistTrack;
        } else {
            // Other item types keep the play id and position of the old object, because
            // getTracklistItem selects them as constants instead of reading them from a link
            // table.
            TracklistId tracklist = tracklistItem.getTracklist();
            if (tracklist == null) {
                CrashReporter crashReporter = CrashReporter.INSTANCE;
                String trackText = tracklistItem.toString();
                crashReporter.recordCrash(new Exception("track.tracklist is null", new Exception(trackText)));
                return ChartTrack.Companion.getEMPTY();
            }
            return getTracklistItem(tracklistItem, tracklist, tracklistItem.getPlayId(), tracklistItem.getPosition());
        }
    }

    /**
     * Loads the row for trackId inside the matched playlist's preview. Unlike reloadTrack, it
     * returns first() unchanged, so the result can be null.
     */
    public final PlaylistTrack getMatchedPlaylistTrack(MatchedPlaylistId matchedPlaylistId, TracklistItem trackId) {
        Intrinsics.checkNotNullParameter(matchedPlaylistId, "matchedPlaylistId");
        Intrinsics.checkNotNullParameter(trackId, "trackId");
        StringBuilder sb = new StringBuilder();
        String[] args = buildSelectQuery(TracksProjection.MATCHED_PLAYLIST_ITEM, new TracksScope.MatchedPlaylistPreviewTrack(matchedPlaylistId, trackId), TrackState.ALL, "", 0, 1, sb);
        Cursor cursor = getDatabase().rawQuery(sb.toString(), args);
        Intrinsics.checkNotNullExpressionValue(cursor, "db.rawQuery(sql.toString(), args)");
        return new MatchedPlaylistTrackCursor(cursor, matchedPlaylistId).first();
    }

    /**
     * Resets every track whose downloadState column is non-zero to NONE and clears its path and IV
     * in a single statement.
     */
    public final void clearDownloadStates() {
        // Writes are expected off the main thread; a call on it is only reported as a crash, and
        // the update still runs.
        if (PriorityExecutors.isMainThread()) {
            CrashReporter.INSTANCE.recordCrash(new Exception("Do not lock UI thread!"));
        }
        String sql = "update Tracks set downloadState = " + DownloadState.NONE.ordinal() + ", path = null, encryptionIV = null where downloadState <> 0";
        getDatabase().execSQL(sql);
    }

    /**
     * Stores a track's download state, path, size and IV as a compare-and-set on the path. The row
     * changes only if its current path equals oldPath or is still null, and the method returns
     * true only when exactly one row was updated.
     */
    public final boolean updateDownloadInfo(TrackFileInfo track, String oldPath) {
        boolean updated;
        Intrinsics.checkNotNullParameter(track, "track");
        if (PriorityExecutors.isMainThread()) {
            CrashReporter.INSTANCE.recordCrash(new Exception("Do not lock UI thread!"));
        }
        // The state ordinal, size and id are written into the SQL text. The three ? placeholders
        // are bound below in order: new path, IV, old path.
        String sql = "update Tracks set\ndownloadState = " + track.getDownloadState().ordinal() + ",\npath = ?,\nsize = " + track.getSize() + ",\nencryptionIV = ?where _id = " + track.get_id() + " and (path = ? or path is null)";
        SQLiteStatement statement = getDatabase().compileStatement(sql);
        // Android's bindString and bindBlob reject null, so each nullable value goes through
        // bindNull instead.
        if (track.getPath() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, track.getPath());
        }
        if (track.getEncryptionIV() == null) {
            statement.bindNull(2);
        } else {
            statement.bindBlob(2, track.getEncryptionIV());
        }
        // If oldPath is null, path = NULL is never true in SQL, so only a row whose path is still
        // null is updated. For example, oldPath "/a" against a stored "/b" matches nothing and the
        // method returns false.
        if (oldPath == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, oldPath);
        }
        // Closing in finally releases the statement even when the update throws.
        try {
            if (statement.executeUpdateDelete() != 1) {
                updated = false;
            } else {
                updated = true;
            }
        } finally {
            statement.close();
        }
        return updated;
    }

    /**
     * Maps album rows to AlbumTrack. The track and cover columns fill the track and its Photo; the
     * album link row supplies ordering and per-album name overrides.
     */
    public static final class AlbumTrackCursor extends CursorBackedList<AlbumTrack> {
        private final AlbumId albumId;
        private final Field[] trackFields;
        private final Field[] coverFields;
        private final Field[] linkFields;

        /**
         * Column-to-field lookups for the track, cover and link column groups are resolved once
         * here and reused for every row in readRow.
         */
        public AlbumTrackCursor(Cursor cursor, AlbumId albumId) {
            super(cursor);
            Intrinsics.checkNotNullParameter(cursor, "cursor");
            Intrinsics.checkNotNullParameter(albumId, "albumId");
            this.albumId = albumId;
            Field[] mapColumns = CursorFieldMapper.mapColumns(cursor, TracklistItem.class, "track");
            Intrinsics.checkNotNullExpressionValue(mapColumns, "mapCursorForRowType(curs…tem::class.java, \"track\")");
            this.trackFields = mapColumns;
            Field[] mapColumns2 = CursorFieldMapper.mapColumns(cursor, Photo.class, "cover");
            Intrinsics.checkNotNullExpressionValue(mapColumns2, "mapCursorForRowType(curs…oto::class.java, \"cover\")");
            this.coverFields = mapColumns2;
            Field[] mapColumns3 = CursorFieldMapper.mapColumns(cursor, AlbumTrackLink.class, "link");
            Intrinsics.checkNotNullExpressionValue(mapColumns3, "mapCursorForRowType(curs…Link::class.java, \"link\")");
            this.linkFields = mapColumns3;
        }

        @Override
        public AlbumTrack readRow(Cursor cursor) {
            boolean artistNameEmpty;
            boolean nameEmpty;
            Intrinsics.checkNotNullParameter(cursor, "cursor");
            AlbumTrack albumTrack = new AlbumTrack();
            CursorFieldMapper.bindFields(cursor, albumTrack, this.trackFields);
            CursorFieldMapper.bindFields(cursor, albumTrack.getCover(), this.coverFields);

            // The link columns are bound into a throwaway AlbumTrackLink; only the values copied
            // below reach the result.
            AlbumTrackLink link = new AlbumTrackLink();
            CursorFieldMapper.bindFields(cursor, link, this.linkFields);

            albumTrack.setTracklist(this.albumId);
            // The play id is the link's position within the whole album, and position is the place
            // within the disc. For example, link position 12, disc 2, discPosition 3 give playId
            // 12, disc 2, position 3.
            albumTrack.setPlayId(link.getPosition());
            albumTrack.setDisc(link.getDisc());
            albumTrack.setFocus(link.getFocus());
            albumTrack.setPosition(link.getDiscPosition());
            // The per-album artist name and track name replace the track's own only when
            // non-empty; null or "" keeps the values bound from the track columns.
            CharSequence artistDisplayName = link.getArtistDisplayName();
            if (artistDisplayName != null && artistDisplayName.length() != 0) {
                artistNameEmpty = false;
            } else {
                artistNameEmpty = true;
            }
            if (!artistNameEmpty) {
                String artistDisplayName2 = link.getArtistDisplayName();
                Intrinsics.checkNotNull(artistDisplayName2);
                albumTrack.setArtistName(artistDisplayName2);
            }
            CharSequence name = link.getName();
            if (name == null || name.length() == 0) {
                nameEmpty = true;
            } else {
                nameEmpty = false;
            }
            if (!nameEmpty) {
                String name2 = link.getName();
                Intrinsics.checkNotNull(name2);
                albumTrack.setName(name2);
            }
            return albumTrack;
        }
    }

    /**
     * Maps rows to plain TracklistItem objects. Each is stamped with the constructor's tracklist
     * and gets its play id and position from the columns named playId and position.
     */
    public static class TracklistItemCursor extends CursorBackedList<TracklistItem> {
        public static final TracklistItemCompanion companion = new TracklistItemCompanion(null);
        private static final String trackColumns;
        private static final String fromClause;
        private static final String countSql;
        private final TracklistId tracklist;
        private final Field[] trackFields;
        private final Field[] coverFields;
        private final int playIdColumn;
        private final int positionColumn;

        static {
            // The column list (track columns, then cover columns) and the Tracks-with-Photos from
            // clause are built once when the class loads. getTracklistItem reads them through the
            // companion.
            Class<TracklistItem> cls = TracklistItem.class;
            StringBuilder sb = new StringBuilder();
            CursorFieldMapper.appendColumns(cls, "track", sb);
            sb.append(",\n");
            CursorFieldMapper.appendColumns(Photo.class, "cover", sb);
            Intrinsics.checkNotNullExpressionValue(sb.toString(), "StringBuilder().apply(builderAction).toString()");
            trackColumns = sb.toString();
            fromClause = "from Tracks track\nleft join Photos cover on cover._id = track.cover\n";
            countSql = "select count(*) from Tracks track\n";
        }

        public TracklistItemCursor(Cursor cursor, TracklistId tracklistId) {
            super(cursor);
            Intrinsics.checkNotNullParameter(cursor, "cursor");
            Intrinsics.checkNotNullParameter(tracklistId, "tracklist");

            tracklist = tracklistId;
            Field[] fieldsTemp = CursorFieldMapper.mapColumns(cursor, TracklistItem.class, "track");

            Intrinsics.checkNotNullExpressionValue(fieldsTemp, "mapCursorForRowType(curs…tem::class.java, \"track\")");
            trackFields = fieldsTemp;

            fieldsTemp = CursorFieldMapper.mapColumns(cursor, Photo.class, "cover");
            Intrinsics.checkNotNullExpressionValue(fieldsTemp, "mapCursorForRowType(curs…oto::class.java, \"cover\")");

            coverFields = fieldsTemp;
            // The cursor must contain playId and position columns, since getColumnIndex returns -1
            // for a missing name. Both indices are looked up once instead of once per row.
            playIdColumn = cursor.getColumnIndex("playId");
            positionColumn = cursor.getColumnIndex("position");
        }

        @Override
        public TracklistItem readRow(Cursor cursor) {
            Intrinsics.checkNotNullParameter(cursor, "cursor");
            // Each row gets a new TracklistItem; the cover values go into the Photo that the item
            // returns from getCover().
            TracklistItem tracklistItem = new TracklistItem();
            CursorFieldMapper.bindFields(cursor, tracklistItem, trackFields);

            CursorFieldMapper.bindFields(cursor, tracklistItem.getCover(), coverFields);
            tracklistItem.setTracklist(tracklist);
            tracklistItem.setPlayId(cursor.getLong(playIdColumn));
            tracklistItem.setPosition(cursor.getInt(positionColumn));
            return tracklistItem;
        }

        public static final class TracklistItemCompanion {
            private TracklistItemCompanion() {
            }

            public TracklistItemCompanion(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }

            public final String getFromClause() {
                return TracklistItemCursor.fromClause;
            }

            /**
             * Returns only the column list, without the select keyword; callers prepend it, as
             * getTracklistItem does.
             */
            public final String getSelectSql() {
                return TracklistItemCursor.trackColumns;
            }
        }
    }

    /**
     * Loads the stored tracks whose serverId equals the apiId of any given GsonTrack. It starts
     * from the base select and quotes each id with GsonTrackApiIdMapper, and CursorObjectMapper
     * with this repository turns the rows into MusicTrack.
     */
    public final CursorBackedList<MusicTrack> listTracksByServerIds(Iterable<GsonTrack> usersTracks) {
        Intrinsics.checkNotNullParameter(usersTracks, "usersTracks");
        StringBuilder sb = new StringBuilder();
        sb.append(getSelectQuery());
        sb.append("\n");
        sb.append("where serverId in (");
        sb.append(SequenceUtilsKt2.mapIterable(usersTracks, GsonTrackApiIdMapper.INSTANCE));
        sb.append(")");
        Cursor cursor = getDatabase().rawQuery(sb.toString(), null);
        Intrinsics.checkNotNullExpressionValue(cursor, "db.rawQuery(sql, null)");
        return new CursorObjectMapper<>(cursor, null, this);
    }

    /**
     * Returns a MusicTrack page for any scope, state and text filter, binding the filter arguments
     * from buildSelectQuery in rawQuery.
     */
    public final CursorBackedList<MusicTrack> listTracks(TracksScope scope, TrackState trackState, String filter, int offset, int limit) {
        Intrinsics.checkNotNullParameter(scope, "scope");
        Intrinsics.checkNotNullParameter(trackState, "state");
        Intrinsics.checkNotNullParameter(filter, "filter");
        StringBuilder sb = new StringBuilder();
        String[] args = buildSelectQuery(TracksProjection.TRACK, scope, trackState, filter, offset, limit, sb);

        Cursor cursor = getDatabase().rawQuery(sb.toString(), args);
        Intrinsics.checkNotNullExpressionValue(cursor, "db.rawQuery(sql.toString(), args)");
        return new CursorObjectMapper<>(cursor, null, this);
    }

    @SuppressLint("Recycle")
    public final List<TrackId> listExclusiveAlbumTrackIds(AlbumId albumId) {
        Intrinsics.checkNotNullParameter(albumId, "albumId");
        // Each left join leaves its columns null when nothing qualifies, so the where test keeps
        // only tracks with neither a match. Inside the playlist subquery, and binds tighter than
        // or, so it reads (owned and not downloads) or liked. distinct drops repeats when a track
        // is linked more than once.
        String sql = "select distinct src.child as _id\nfrom AlbumsTracksLinks src\nleft join AlbumsTracksLinks at on at.child = src.child and at.parent != src.parent\nand at.parent in (select _id from Albums where flags & " + FlagUtils.toBits(Album.Flags.LIKED) + " <> 0)\nleft join PlaylistsTracksLinks pt on pt.child = src.child\n" + "and pt.parent in (select _id from Playlists where owner = " + App2.getProfileVersion().getPerson().get_id() + " and flags & " + FlagUtils.toBits(Playlist.Flags.DOWNLOADS) + " = 0 or flags & " + FlagUtils.toBits(Playlist.Flags.LIKED) + " <> 0)\n" + "where src.parent = " + albumId.get_id() + " and (pt.parent is null and at.parent is null)\n";
        Cursor cursor = getDatabase().rawQuery(sql, null);
        // The double cast through a raw List re-types the List<TrackIdImpl> from toList() as
        // List<TrackId>; a cast never copies the list.
        return (List<TrackId>) (List) new AlbumTrackIdCursor(cursor).toList();
    }

    /**
     * Returns an album page without a text filter, so no arguments are bound; every row carries
     * albumId as its tracklist.
     */
    public final CursorBackedList<AlbumTrack> listAlbumTracks(AlbumId albumId, TrackState trackState, int offset, int limit) {
        Intrinsics.checkNotNullParameter(albumId, "albumId");
        Intrinsics.checkNotNullParameter(trackState, "state");
        StringBuilder sb = new StringBuilder();
        buildSelectQuery(TracksProjection.ALBUM_ITEM, albumId.getTracksScope(), trackState, "", offset, limit, sb);
        Cursor cursor = getDatabase().rawQuery(sb.toString(), null);
        Intrinsics.checkNotNullExpressionValue(cursor, "db.rawQuery(sql.toString(), null)");
        return new AlbumTrackCursor(cursor, albumId);
    }

    /**
     * Returns a chart page for an entity-based tracklist, using TrackState.ALL and no filter.
     */
    public final CursorBackedList<ChartTrack> listChartTracks(EntityBasedTracklistId entityBasedTracklistId, int offset, int limit) {
        Intrinsics.checkNotNullParameter(entityBasedTracklistId, "tracklist");
        StringBuilder sb = new StringBuilder();
        buildSelectQuery(TracksProjection.CHART_ITEM, entityBasedTracklistId.getTracksScope(), TrackState.ALL, "", offset, limit, sb);
        ChartTrackCursor.ChartTrackCompanion chartTrackCompanion = ChartTrackCursor.companion;
        Cursor cursor = getDatabase().rawQuery(sb.toString(), null);
        Intrinsics.checkNotNullExpressionValue(cursor, "db.rawQuery(sql.toString(), null)");
        return new ChartTrackCursor(cursor, entityBasedTracklistId);
    }

    /**
     * Returns the tracks in FAIL download state whose path is still set.
     */
    public final CursorObjectMapper<MusicTrack> listFailedDownloads() {
        String sql = "select * \nfrom Tracks \nwhere path not null and downloadState=" + DownloadState.FAIL.ordinal();
        Cursor cursor = getDatabase().rawQuery(sql, null);
        Intrinsics.checkNotNullExpressionValue(cursor, "db.rawQuery(sql, null)");
        return new CursorObjectMapper<>(cursor, null, this);
    }

    /**
     * Returns the tracks whose flags share at least one bit with the mask that FlagUtils.toBits
     * builds from flags.
     */
    public final CursorBackedList<MusicTrack> listTracksWithFlag(MusicTrack.Flags flags) {
        Intrinsics.checkNotNullParameter(flags, "flag");
        String sql = "select * from Tracks where flags & " + FlagUtils.toBits(flags) + " <> 0";
        Cursor cursor = getDatabase().rawQuery(sql, null);
        Intrinsics.checkNotNullExpressionValue(cursor, "cursor");
        return new CursorObjectMapper<>(cursor, null, this);
    }

    /**
     * Returns the first rows of the matched playlist preview, at most limit of them, starting at
     * offset 0 with no filter.
     */
    public final CursorBackedList<PlaylistTrack> listMatchedPlaylistTracks(MatchedPlaylistId matchedPlaylistId, int limit) {
        Intrinsics.checkNotNullParameter(matchedPlaylistId, "matchedPlaylistId");
        StringBuilder sb = new StringBuilder();
        String[] args = buildSelectQuery(TracksProjection.MATCHED_PLAYLIST_ITEM, new TracksScope.MatchedPlaylistPreview(matchedPlaylistId), TrackState.ALL, "", 0, limit, sb);
        Cursor cursor = getDatabase().rawQuery(sb.toString(), args);
        Intrinsics.checkNotNullExpressionValue(cursor, "db.rawQuery(sql.toString(), args)");
        return new MatchedPlaylistTrackCursor(cursor, matchedPlaylistId);
    }

    // Number of the user's playlists and liked albums that contain the track.
    public final int countTrackReferences(TrackId trackId) {
        Intrinsics.checkNotNullParameter(trackId, "trackId");
        // count(*) counts link rows, so a track listed twice in one playlist counts twice.
        // Playlists count if they are owned non-download playlists or liked ones. For example, two
        // such playlists and one liked album give 2 + 1 = 3.
        String playlistsSql = "select count(*) from PlaylistsTracksLinks pt\ninner join Playlists pl on pl._id = pt.parent and (pl.owner = " + App2.getProfileVersion().getPerson().get_id() + " and pl.flags & " + FlagUtils.toBits(Playlist.Flags.DOWNLOADS) + " = 0 or pl.flags & " + FlagUtils.toBits(Playlist.Flags.LIKED) + " <> 0)\nwhere pt.child = " + trackId.get_id();
        String albumsSql = "select count(*) from AlbumsTracksLinks at\ninner join Albums al on al._id = at.parent and al.flags & " + FlagUtils.toBits(Album.Flags.LIKED) + " <> 0\nwhere at.child = " + trackId.get_id();
        return CursorFieldMapper.count(getDatabase(), playlistsSql) + CursorFieldMapper.count(getDatabase(), albumsSql);
    }

    /**
     * Maps matched playlist preview rows to PlaylistTrack, each with the matched playlist as its
     * tracklist.
     */
    public static final class MatchedPlaylistTrackCursor extends CursorBackedList<PlaylistTrack> {
        private final MatchedPlaylistId matchedPlaylistId;
        private final Field[] trackFields;
        private final Field[] coverFields;
        private final Field[] linkFields;

        public MatchedPlaylistTrackCursor(Cursor cursor, MatchedPlaylistId matchedPlaylistId) {
            super(cursor);
            Intrinsics.checkNotNullParameter(cursor, "cursor");
            Intrinsics.checkNotNullParameter(matchedPlaylistId, "matchedPlaylistId");
            this.matchedPlaylistId = matchedPlaylistId;
            Field[] mapColumns = CursorFieldMapper.mapColumns(cursor, TracklistItem.class, "track");
            Intrinsics.checkNotNullExpressionValue(mapColumns, "mapCursorForRowType(curs…tem::class.java, \"track\")");
            this.trackFields = mapColumns;
            Field[] mapColumns2 = CursorFieldMapper.mapColumns(cursor, Photo.class, "cover");
            Intrinsics.checkNotNullExpressionValue(mapColumns2, "mapCursorForRowType(curs…oto::class.java, \"cover\")");
            this.coverFields = mapColumns2;
            Field[] mapColumns3 = CursorFieldMapper.mapColumns(cursor, PlaylistTrackLink.class, "link");
            Intrinsics.checkNotNullExpressionValue(mapColumns3, "mapCursorForRowType(curs…Link::class.java, \"link\")");
            this.linkFields = mapColumns3;
        }

        @Override
        public PlaylistTrack readRow(Cursor cursor) {
            Intrinsics.checkNotNullParameter(cursor, "cursor");
            PlaylistTrack playlistTrack = new PlaylistTrack();
            CursorFieldMapper.bindFields(cursor, playlistTrack, this.trackFields);
            CursorFieldMapper.bindFields(cursor, playlistTrack.getCover(), this.coverFields);
            PlaylistTrackLink playlistTrackLink = new PlaylistTrackLink();
            CursorFieldMapper.bindFields(cursor, playlistTrackLink, this.linkFields);

            playlistTrack.setTracklist(this.matchedPlaylistId);
            // No playId column is read here: the track's own _id serves as the play id, and the
            // position comes from the link row.
            playlistTrack.setPlayId(playlistTrack.get_id());
            playlistTrack.setPosition(playlistTrackLink.getPosition());
            // The playlist-specific track name and artist name override the track's own only when
            // non-empty.
            CharSequence trackDisplayName = playlistTrackLink.getTrackDisplayName();
            if (trackDisplayName != null && trackDisplayName.length() != 0) {
                String trackDisplayName2 = playlistTrackLink.getTrackDisplayName();
                Intrinsics.checkNotNull(trackDisplayName2);
                playlistTrack.setName(trackDisplayName2);
            }
            CharSequence artistDisplayName = playlistTrackLink.getArtistDisplayName();
            if (artistDisplayName != null && artistDisplayName.length() != 0) {
                String artistDisplayName2 = playlistTrackLink.getArtistDisplayName();
                Intrinsics.checkNotNull(artistDisplayName2);
                playlistTrack.setArtistName(artistDisplayName2);
            }
            return playlistTrack;
        }
    }

    /**
     * Maps playlist rows to PlaylistTrack. Besides the track, cover and link column groups, the
     * query must supply a playId column.
     */
    public static final class PlaylistTrackCursor extends CursorBackedList<PlaylistTrack> {
        private final PlaylistId playlistId;
        private final Field[] trackFields;
        private final Field[] coverFields;
        private final Field[] linkFields;
        private final int playIdColumn;

        public PlaylistTrackCursor(Cursor cursor, PlaylistId playlistId) {
            super(cursor);
            Intrinsics.checkNotNullParameter(cursor, "cursor");
            Intrinsics.checkNotNullParameter(playlistId, "playlistId");
            this.playlistId = playlistId;
            Field[] mapColumns = CursorFieldMapper.mapColumns(cursor, TracklistItem.class, "track");
            Intrinsics.checkNotNullExpressionValue(mapColumns, "mapCursorForRowType(curs…tem::class.java, \"track\")");
            this.trackFields = mapColumns;
            Field[] mapColumns2 = CursorFieldMapper.mapColumns(cursor, Photo.class, "cover");
            Intrinsics.checkNotNullExpressionValue(mapColumns2, "mapCursorForRowType(curs…oto::class.java, \"cover\")");
            this.coverFields = mapColumns2;
            Field[] mapColumns3 = CursorFieldMapper.mapColumns(cursor, PlaylistTrackLink.class, "link");
            Intrinsics.checkNotNullExpressionValue(mapColumns3, "mapCursorForRowType(curs…Link::class.java, \"link\")");
            this.linkFields = mapColumns3;
            playIdColumn = cursor.getColumnIndex("playId");
        }

        @Override
        public PlaylistTrack readRow(Cursor cursor) {
            Intrinsics.checkNotNullParameter(cursor, "cursor");
            PlaylistTrack playlistTrack = new PlaylistTrack();
            CursorFieldMapper.bindFields(cursor, playlistTrack, this.trackFields);
            CursorFieldMapper.bindFields(cursor, playlistTrack.getCover(), this.coverFields);
            PlaylistTrackLink playlistTrackLink = new PlaylistTrackLink();
            CursorFieldMapper.bindFields(cursor, playlistTrackLink, this.linkFields);

            playlistTrack.setTracklist(this.playlistId);
            // Unlike MatchedPlaylistTrackCursor, this cursor takes the play id from the query's
            // playId column.
            playlistTrack.setPlayId(cursor.getLong(this.playIdColumn));
            playlistTrack.setPosition(playlistTrackLink.getPosition());
            CharSequence trackDisplayName = playlistTrackLink.getTrackDisplayName();
            if (trackDisplayName != null && trackDisplayName.length() != 0) {
                String trackDisplayName2 = playlistTrackLink.getTrackDisplayName();
                Intrinsics.checkNotNull(trackDisplayName2);
                playlistTrack.setName(trackDisplayName2);
            }
            CharSequence artistDisplayName = playlistTrackLink.getArtistDisplayName();
            if (artistDisplayName != null && artistDisplayName.length() != 0) {
                String artistDisplayName2 = playlistTrackLink.getArtistDisplayName();
                Intrinsics.checkNotNull(artistDisplayName2);
                playlistTrack.setArtistName(artistDisplayName2);
            }
            return playlistTrack;
        }
    }

    /**
     * Returns every track in SUCCESS download state. trimMargin finds no | margin, so it only
     * drops the blank first and last lines; the indentation stays, and SQL ignores it.
     */
    public final CursorBackedList<MusicTrack> listDownloadedTracks() {
        String sql = StringsKt.trimMargin("\n            select *\n            from Tracks\n            where downloadState == " + DownloadState.SUCCESS.ordinal() + "\n        ", "|");
        Cursor cursor = getDatabase().rawQuery(sql, null);
        Intrinsics.checkNotNullExpressionValue(cursor, "cursor");
        return new CursorObjectMapper<>(cursor, null, this);
    }

    /**
     * Returns downloaded tracks whose updatedAt lies more than 86 400 000 below the time source's
     * current value. For example, now() of 100 000 000 gives the test updatedAt < 13 600 000.
     */
    public final CursorBackedList<MusicTrack> listStaleDownloadedTracks() {
        String sql = StringsKt.trimMargin("\n            select *\n            from Tracks\n            where downloadState == " + DownloadState.SUCCESS.ordinal() + " and updatedAt < " + (App2.getTimeSource().now() - 86400000) + "\n        ", "|");
        Cursor cursor = getDatabase().rawQuery(sql, null);
        Intrinsics.checkNotNullExpressionValue(cursor, "cursor");
        return new CursorObjectMapper<>(cursor, null, this);
    }

    /**
     * Returns a playlist page with state and text filter; the filter arguments are bound in
     * rawQuery.
     */
    public final CursorBackedList<PlaylistTrack> listPlaylistTracks(PlaylistId playlistId, TrackState trackState, String filter, int offset, int limit) {
        Intrinsics.checkNotNullParameter(playlistId, "playlistId");
        Intrinsics.checkNotNullParameter(trackState, "state");
        Intrinsics.checkNotNullParameter(filter, "filter");
        StringBuilder sb = new StringBuilder();
        String[] args = buildSelectQuery(TracksProjection.PLAYLIST_ITEM, playlistId.getTracksScope(), trackState, filter, offset, limit, sb);
        Cursor cursor = getDatabase().rawQuery(sb.toString(), args);
        Intrinsics.checkNotNullExpressionValue(cursor, "db.rawQuery(sql.toString(), args)");
        return new PlaylistTrackCursor(cursor, playlistId);
    }

    @SuppressLint("Recycle")
    public final List<TrackId> listExclusivePlaylistTrackIds(PlaylistId playlistId) {
        Intrinsics.checkNotNullParameter(playlistId, "playlistId");
        // The other-playlist test sits in the join's on clause beside pt.parent != src.parent. The
        // or is confined to the subquery, so it again reads (owned and not downloads) or liked.
        String sql = "select distinct src.child as _id\nfrom PlaylistsTracksLinks src\nleft join PlaylistsTracksLinks pt on pt.child = src.child and pt.parent != src.parent\n and pt.parent in (select _id from Playlists where owner = " + App2.getProfileVersion().getPerson().get_id() + " and flags & " + FlagUtils.toBits(Playlist.Flags.DOWNLOADS) + " = 0 or flags & " + FlagUtils.toBits(Playlist.Flags.LIKED) + " <> 0)\n" + "left join AlbumsTracksLinks at on at.child = src.child\n" + "and at.parent in (select _id from Albums where flags & " + FlagUtils.toBits(Album.Flags.LIKED) + " <> 0)\n" + "where src.parent=" + playlistId.get_id() + " and (pt.parent is null and at.parent is null)\n";
        Cursor cursor = getDatabase().rawQuery(sql, null);
        return (List<TrackId>) (List) new PlaylistTrackIdCursor(cursor).toList();
    }

    /**
     * Returns a generic tracklist page mapped to TracklistItem; the projection must yield playId
     * and position columns for TracklistItemCursor.
     */
    public final CursorBackedList<TracklistItem> listTracklistItems(TracklistId tracklistId, TrackState trackState, String filter, int offset, int limit) {
        Intrinsics.checkNotNullParameter(tracklistId, "tracklist");
        Intrinsics.checkNotNullParameter(trackState, "trackState");
        Intrinsics.checkNotNullParameter(filter, "filter");
        StringBuilder sb = new StringBuilder();
        String[] args = buildSelectQuery(TracksProjection.TRACKLIST_ITEM, tracklistId.getTracksScope(), trackState, filter, offset, limit, sb);
        TracklistItemCursor.TracklistItemCompanion tracklistItemCompanion = TracklistItemCursor.companion;
        Cursor cursor = getDatabase().rawQuery(sb.toString(), args);
        Intrinsics.checkNotNullExpressionValue(cursor, "db.rawQuery(sql.toString(), args)");
        return new TracklistItemCursor(cursor, tracklistId);
    }

    /**
     * Reads one track as a TracklistItem of the given tracklist, passing playId and position in as
     * literal columns for TracklistItemCursor. For example, playId 7 and position 3 add "7 as
     * playId, 3 position". A missing track yields TracklistItem's EMPTY.
     */
    public final TracklistItem getTracklistItem(TrackId trackId, TracklistId tracklistId, long playId, int position) {
        Intrinsics.checkNotNullParameter(trackId, "track");
        Intrinsics.checkNotNullParameter(tracklistId, "tracklist");
        TracklistItemCursor.TracklistItemCompanion tracklistItemCompanion = TracklistItemCursor.companion;
        String sql = "select " + tracklistItemCompanion.getSelectSql() + ",\n" + playId + " as playId,\n" + position + " position\n" + tracklistItemCompanion.getFromClause() + "\nwhere track._id = " + trackId.get_id();
        Cursor cursor = getDatabase().rawQuery(sql, null);
        Intrinsics.checkNotNullExpressionValue(cursor, "db.rawQuery(sql, null)");
        TracklistItem first = new TracklistItemCursor(cursor, tracklistId).first();
        if (first == null) {
            first = TracklistItem.Companion.getEMPTY();
        }
        return first;
    }

    /**
     * Returns the full TrackView of one track with its cover and album, at most one row. It
     * returns first() unchanged, so the result can be null.
     */
    public final TrackView getTrackView(TrackId trackId) {
        Intrinsics.checkNotNullParameter(trackId, "id");
        StringBuilder append = new StringBuilder().append(TrackViewCursor.companion.getSelectSql()).append("\nwhere track._id = ").append(trackId.get_id()).append("\n");

        String limitClause = "limit 1";
        String sql = append.append(limitClause).toString();
        Cursor cursor = getDatabase().rawQuery(sql, null);
        Intrinsics.checkNotNullExpressionValue(cursor, "cursor");
        return new TrackViewCursor(cursor).first();
    }

    /**
     * Maps the joined track, cover and album row to TrackView; the whole select text is built once
     * when the class loads.
     */
    public static final class TrackViewCursor extends CursorBackedList<TrackView> {
        public static final TrackViewCompanion companion = new TrackViewCompanion(null);
        private static final String trackColumns;
        private static final String fromClause;
        private static final String selectSql;
        private final Field[] trackFields;
        private final Field[] coverFields;
        private final Field[] albumFields;

        static {
            // The columns come in three groups, track, cover and album, matching the aliases
            // joined in fromClause.
            Class<MusicTrack> cls = MusicTrack.class;
            StringBuilder append = new StringBuilder();
            CursorFieldMapper.appendColumns(cls, "track", append);
            append.append(", \n");
            CursorFieldMapper.appendColumns(Photo.class, "cover", append);
            append.append(", \n");
            CursorFieldMapper.appendColumns(Album.class, "album", append);
            String sb = append.toString();
            Intrinsics.checkNotNullExpressionValue(sb, "sb.toString()");
            trackColumns = sb;
            fromClause = "from Tracks track\nleft join Photos cover on cover._id=track.cover\nleft join Albums album on album._id=track.album\n";
            selectSql = "select " + trackColumns + "\n" + fromClause;
        }

        public TrackViewCursor(Cursor cursor) {
            super(cursor);
            Intrinsics.checkNotNullParameter(cursor, "cursor");
            Field[] mapColumns = CursorFieldMapper.mapColumns(cursor, TrackView.class, "track");
            Intrinsics.checkNotNullExpressionValue(mapColumns, "mapCursorForRowType(curs…iew::class.java, \"track\")");
            this.trackFields = mapColumns;
            Field[] mapColumns2 = CursorFieldMapper.mapColumns(cursor, Photo.class, "cover");
            Intrinsics.checkNotNullExpressionValue(mapColumns2, "mapCursorForRowType(curs…oto::class.java, \"cover\")");
            this.coverFields = mapColumns2;
            Field[] mapColumns3 = CursorFieldMapper.mapColumns(cursor, Album.class, "album");
            Intrinsics.checkNotNullExpressionValue(mapColumns3, "mapCursorForRowType(curs…bum::class.java, \"album\")");
            this.albumFields = mapColumns3;
        }

        @Override
        public TrackView readRow(Cursor cursor) {
            Intrinsics.checkNotNullParameter(cursor, "cursor");
            TrackView trackView = new TrackView();
            CursorFieldMapper.bindFields(cursor, trackView, this.trackFields);
            // An album is attached only when the track points to one (albumId > 0); otherwise the
            // left-joined album columns are not read and the album stays unset.
            if (trackView.getAlbumId() > 0) {
                Field[] fields = this.albumFields;
                trackView.setAlbum(CursorFieldMapper.bindFields(cursor, new Album(), fields));
            }
            // The cover is likewise filled only for a positive cover id; otherwise the view's own
            // Photo is left as it was created.
            if (trackView.getCoverId() > 0) {
                Photo cover = trackView.getCover();
                Field[] fields2 = this.coverFields;
                CursorFieldMapper.bindFields(cursor, cover, fields2);
            }
            return trackView;
        }

        public static final class TrackViewCompanion {
            private TrackViewCompanion() {
            }

            public TrackViewCompanion(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }

            public final String getSelectSql() {
                return TrackViewCursor.selectSql;
            }
        }
    }

    /**
     * Sets one download state on all given tracks in a single update; TrackIdToIdMapper supplies
     * the ids for the in (...) list.
     */
    public final void updateDownloadStates(Iterable<? extends TrackId> tracks, DownloadState downloadState) {
        Intrinsics.checkNotNullParameter(tracks, "tracks");
        Intrinsics.checkNotNullParameter(downloadState, "downloadState");
        if (PriorityExecutors.isMainThread()) {
            CrashReporter.INSTANCE.recordCrash(new Exception("Do not lock UI thread!"));
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("update Tracks set\n");
        stringBuilder.append("downloadState");
        stringBuilder.append(" = ");
        stringBuilder.append(downloadState.ordinal());
        stringBuilder.append("\n");
        stringBuilder.append(
                "where _id in (" + SequenceUtilsKt2.mapIterable(tracks, TrackIdToIdMapper.INSTANCE) + ")");
        getDatabase().execSQL(stringBuilder.toString());
    }

    /**
     * Writes the permission's ordinal into the trackPermission column of one track.
     */
    public final void updateTrackPermission(TrackId trackId, MusicTrack.TrackPermission trackPermission) {
        Intrinsics.checkNotNullParameter(trackId, "trackId");
        Intrinsics.checkNotNullParameter(trackPermission, "trackPermission");
        if (PriorityExecutors.isMainThread()) {
            CrashReporter.INSTANCE.recordCrash(new Exception("Do not lock UI thread!"));
        }
        getDatabase().execSQL("update Tracks set trackPermission = " + trackPermission.ordinal() + " where _id = " + trackId.get_id());
    }

    /**
     * Sets or clears the given flag bits on every listed track id with a single update.
     */
    public final void setTracksFlag(Iterable<Long> tracks, MusicTrack.Flags flags, boolean setFlag) {
        Intrinsics.checkNotNullParameter(tracks, "tracks");
        Intrinsics.checkNotNullParameter(flags, "flag");
        if (PriorityExecutors.isMainThread()) {
            CrashReporter.INSTANCE.recordCrash(new Exception("Do not lock UI thread!"));
        }
        int bits = FlagUtils.toBits(flags);
        Query sql;
        StringBuilder query;
        String statement;
        // Setting ORs the mask in, and clearing ANDs with its complement, since bits ^ -1 flips
        // every bit. For example, mask 4 becomes -5, and flags 7 & -5 = 3.
        if (setFlag) {
            sql = SequenceUtilsKt2.toSequence(tracks);
            query = new StringBuilder();
            statement = "update Tracks set flags = flags | ";
        } else {
            bits = bits ^ -1;
            sql = SequenceUtilsKt2.toSequence(tracks);
            query = new StringBuilder();
            statement = "update Tracks set flags = flags & ";
        }

        StringBuilder sb4 = query.append(statement);
        // StringBuilder.append takes the string form of toSequence's result to fill the in(...)
        // list.
        String sql2 = sb4.append(bits).append(" where _id in(").append(sql).append(")").toString();
        getDatabase().execSQL(sql2);
    }

    /**
     * Single-track form of setTracksFlag, with the same rule: OR to set, AND with the complement
     * to clear.
     */
    public final void setTrackFlag(TrackId trackId, MusicTrack.Flags flags, boolean setFlag) {
        long id;
        StringBuilder append;
        Intrinsics.checkNotNullParameter(trackId, "trackId");
        Intrinsics.checkNotNullParameter(flags, "flag");
        if (PriorityExecutors.isMainThread()) {
            CrashReporter.INSTANCE.recordCrash(new Exception("Do not lock UI thread!"));
        }
        int bits = FlagUtils.toBits(flags);
        if (setFlag) {
            id = trackId.get_id();
            append = new StringBuilder().append("update Tracks set flags = flags | ").append(bits);
        } else {
            bits = bits ^ -1;
            id = trackId.get_id();
            append = new StringBuilder().append("update Tracks set flags = flags & ").append(bits);
        }

        StringBuilder sb4 = append.append(" where _id = ");
        String sql = sb4.append(id).toString();
        getDatabase().execSQL(sql);
    }

    /**
     * Copies the track's lastListen value into its row; no other column changes.
     */
    public final void updateLastListen(MusicTrack track) {
        Intrinsics.checkNotNullParameter(track, "track");
        if (PriorityExecutors.isMainThread()) {
            CrashReporter.INSTANCE.recordCrash(new Exception("Do not lock UI thread!"));
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("update Tracks set\n");
        stringBuilder.append("lastListen");
        stringBuilder.append(" = ");
        stringBuilder.append(track.getLastListen());
        stringBuilder.append("\n");
        stringBuilder.append("where _id = ");
        stringBuilder.append(track.get_id());
        getDatabase().execSQL(stringBuilder.toString());
    }

    // With onlyDownloaded, counts the downloaded tracks placed before the given position.
    public final int countDownloadedBefore(EntityBasedTracklistId entityBasedTracklistId, boolean onlyDownloaded, long position) {
        Intrinsics.checkNotNullParameter(entityBasedTracklistId, "tracklist");
        // Without onlyDownloaded, the position itself is the answer, cast to int.
        int count = (int) position;
        if (!onlyDownloaded) {
            return count;
        }
        // Counts this tracklist's link rows whose position is below the given one and whose track
        // is downloaded. The test on track.downloadState also drops link rows that have no track.
        // For example, positions 0 to 4 with the tracks at 1 and 3 downloaded and position 4 give
        // 2.
        String sql = "select count(*)\nfrom " + entityBasedTracklistId.getTracksLinksTable() + " link\n" + "left join Tracks track on track._id = link.child\n" + "where link.parent = " + entityBasedTracklistId.get_id() + '\n' + "    and link.position < " + count + "    and track.downloadState == " + DownloadState.SUCCESS.ordinal() + '\n';
        Intrinsics.checkNotNullExpressionValue(sql, "StringBuilder().apply(builderAction).toString()");
        return CursorFieldMapper.count(getDatabase(), sql);
    }

    /**
     * Aggregates that aggregateTracks can compute; each column string is a select expression with
     * its alias.
     */
    public enum TrackAggregate {
        COUNT("count(*) count"),
        DURATION("sum(track.duration) duration"),
        SIZE("sum(track.size) size");

        private final String column;

        TrackAggregate(String column) {
            this.column = column;
        }

        public final String getColumn() {
            return this.column;
        }
    }

    /**
     * Computes the aggregate under the same scope, state and filter conditions that
     * buildSelectQuery writes, but without order or paging. If the scope's limit is non-negative,
     * the result is capped at it; for example, a COUNT of 250 with scope limit 100 returns 100.
     */
    public final long aggregateTracks(TracksScope scope, TrackState trackState, String filter, TrackAggregate column) {
        Intrinsics.checkNotNullParameter(scope, "scope");
        Intrinsics.checkNotNullParameter(trackState, "state");
        Intrinsics.checkNotNullParameter(column, "column");
        StringBuilder sb = new StringBuilder();
        sb.append("select " + column.getColumn() + "\n");
        sb.append("from " + scope.getTables() + "\n");
        sb.append("where (" + scope.getClause() + ")\n");
        if (trackState.getClause() != null) {
            sb.append("   and (" + trackState.getClause() + ")\n");
        }
        String[] args = CursorFieldMapper.buildFilterQuery(sb, filter, true, "track.searchIndex");

        Intrinsics.checkNotNullExpressionValue(args, "formatFilterQuery(sql, f…rue, \"track.searchIndex\")");
        long countLong = CursorFieldMapper.countLong(getDatabase(), sb.toString(), Arrays.copyOf(args, args.length));
        if (0 <= scope.getLimit() && scope.getLimit() < countLong) {
            return (long) scope.getLimit();
        }
        return countLong;
    }

    /**
     * Returns whether at least one row matches the scope, state and filter.
     */
    public final boolean hasTracks(TracksScope scope, TrackState trackState, String filter) {
        Intrinsics.checkNotNullParameter(scope, "scope");
        Intrinsics.checkNotNullParameter(trackState, "state");
        // A scope limited to zero rows cannot match anything, so no query runs.
        if (scope.getLimit() == 0) {
            return false;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("select 1\n");
        sb.append("from " + scope.getTables() + "\n");
        sb.append("where (" + scope.getClause() + ")\n");
        if (trackState.getClause() != null) {
            sb.append("   and (" + trackState.getClause() + ")");
        }

        String[] format = CursorFieldMapper.buildFilterQuery(sb, filter, true, "track.searchIndex");
        Intrinsics.checkNotNullExpressionValue(format, "formatFilterQuery(this, …rue, \"track.searchIndex\")");

        // limit 1 stops at the first match; the result is true only when the count helper reports
        // a value above zero for that single selected 1.
        sb.append("\nlimit 1");
        String sql = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sql, "StringBuilder().apply(builderAction).toString()");
        return CursorFieldMapper.count(getDatabase(), sql, Arrays.copyOf(format, format.length)) > 0;
    }

    // Position of the row with the given play id within the scope, or -1.
    public final int indexOfTrack(TracksScope scope, TrackState trackState, long playId) {
        // limit -1 with offset 0 adds no limit clause beyond the scope's own limit, so the whole
        // scope is scanned in scope order.
        Intrinsics.checkNotNullParameter(scope, "scope");
        Intrinsics.checkNotNullParameter(trackState, "trackState");
        StringBuilder sb = new StringBuilder();
        // The loop below reads column 0 of each row as the play id to compare.
        buildSelectQuery(TracksProjection.TRACK_PLAY_ID, scope, trackState, "", 0, -1, sb);
        Cursor cursor = getDatabase().rawQuery(sb.toString(), null);
        int index = -1;
        try {
            // Scans linearly in scope order. An empty result or no match leaves -1, and the first
            // match wins: play ids 11, 42, 42 searched for 42 give 1.
            if (cursor.moveToFirst()) {
                int position = 0;
                do {
                    if (cursor.getLong(0) == playId) {
                        index = position;
                        break;
                    }
                    position++;
                } while (cursor.moveToNext());
            }
            // The cursor is closed on both paths. On a throw, closeFinally receives the exception,
            // so a failure while closing is added to it instead of replacing it.
            Unit unit = Unit.INSTANCE;
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(cursor, e);
            }
        }
        CloseableKt.closeFinally(cursor, null);
        return index;
    }

    @Override
    public MusicTrack createEmpty() {
        return new MusicTrack();
    }

    public Object newEntity() {
        return createEmpty();
    }

    /**
     * Maps chart rows to ChartTrack, adding the play id, the position and the link's chartState
     * text to the track and cover fields.
     */
    public static final class ChartTrackCursor extends CursorBackedList<ChartTrack> {
        public static final ChartTrackCompanion companion = new ChartTrackCompanion(null);
        private static final String trackColumns;
        private static final String fromClause;
        private static final String selectSql;
        private static final String countSql;
        private final TracklistId tracklist;
        private final Field[] trackFields;
        private final Field[] coverFields;
        private final int playIdColumn;
        private final int chartStateColumn;
        private final int positionColumn;

        static {
            // The column list adds link.chartState after the track and cover groups, and the join
            // text links each chart link to its track and that track's cover.
            Class<TracklistItem> cls = TracklistItem.class;
            StringBuilder sb = new StringBuilder();
            CursorFieldMapper.appendColumns(cls, "track", sb);
            sb.append(",\n");
            CursorFieldMapper.appendColumns(Photo.class, "cover", sb);
            sb.append(",\n");
            sb.append("link.chartState as chartState");
            trackColumns = sb.toString();
            fromClause =
                    "ChartTracksLinks link\nleft join Tracks track on track._id = link.child\nleft join Photos cover on cover._id = track.cover\n";
            selectSql = "select " + trackColumns + "\n" + fromClause;
            countSql = "select count(*) from Tracks track\n";
        }

        public ChartTrackCursor(Cursor cursor, TracklistId tracklistId) {
            super(cursor);
            Intrinsics.checkNotNullParameter(cursor, "cursor");
            Intrinsics.checkNotNullParameter(tracklistId, "tracklist");

            tracklist = tracklistId;
            Field[] fieldsTemp = CursorFieldMapper.mapColumns(cursor, TracklistItem.class, "track");
            Intrinsics.checkNotNullExpressionValue(fieldsTemp, "mapCursorForRowType(curs…tem::class.java, \"track\")");
            trackFields = fieldsTemp;
            fieldsTemp = CursorFieldMapper.mapColumns(cursor, Photo.class, "cover");
            Intrinsics.checkNotNullExpressionValue(fieldsTemp, "mapCursorForRowType(curs…oto::class.java, \"cover\")");

            coverFields = fieldsTemp;
            // The indices of playId, chartState and position are found once, so the query must
            // supply all three columns.
            playIdColumn = cursor.getColumnIndex("playId");
            chartStateColumn = cursor.getColumnIndex("chartState");
            positionColumn = cursor.getColumnIndex("position");
        }

        @Override
        public ChartTrack readRow(Cursor cursor) {
            Intrinsics.checkNotNullParameter(cursor, "cursor");
            ChartTrack chartTrack = new ChartTrack();
            CursorFieldMapper.bindFields(cursor, chartTrack, this.trackFields);

            CursorFieldMapper.bindFields(cursor, chartTrack.getCover(), this.coverFields);
            chartTrack.setTracklist(tracklist);
            chartTrack.setPlayId(cursor.getLong(this.playIdColumn));
            chartTrack.setPosition(cursor.getInt(this.positionColumn));
            // chartState must not be null; a NULL value in that column makes the check throw a
            // NullPointerException.
            String chartState = cursor.getString(this.chartStateColumn);
            Intrinsics.checkNotNullExpressionValue(chartState, "cursor.getString(chartStateColumnIndex)");
            chartTrack.setChartState(chartState);
            return chartTrack;
        }

        public static final class ChartTrackCompanion {
            private ChartTrackCompanion() {
            }

            public ChartTrackCompanion(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }
        }
    }
}

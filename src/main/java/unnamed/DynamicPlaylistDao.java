/*
 * Stores and reads dynamic playlists in the local database on top of ServerBasedEntityRepository.
 * setFlag rewrites one bit of a row's flags column with a single UPDATE statement. markOpenedAsync
 * runs that write on the IO executor, then moves to the main handler to invalidate the home screen
 * entry and notify the tracks loader with a META update reason. getPlaylistView appends an id
 * filter to a query built once in DynamicPlaylistViewCursor's static block. It then reads the
 * first row, mapping playlist and cover columns by reflection and adding four per-playlist track
 * counts.
 */
package unnamed;

import android.database.Cursor;

import java.lang.reflect.Field;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import ru.pelraro.moosic.api.model.GsonBaseEntry;
import ru.pelraro.moosic.model.entities.DynamicPlaylist;
import ru.pelraro.moosic.model.entities.DynamicPlaylistId;
import ru.pelraro.moosic.model.entities.DynamicPlaylistView;
import ru.pelraro.moosic.model.entities.MusicTrack;
import ru.pelraro.moosic.model.entities.Photo;
import ru.pelraro.moosic.model.types.Tracklist;
import ru.pelraro.moosic.ui.main.home.HomeScreenDataSource;

public final class DynamicPlaylistDao extends ServerBasedEntityRepository<GsonBaseEntry, DynamicPlaylistId, DynamicPlaylist> {
    public DynamicPlaylistDao(MusicDatabase appData) {
        // The entity class passed to super tells the base repository which type it maps; the null
        // check can only come after super because a Java constructor must call super first.
        super(appData, DynamicPlaylist.class);
        Intrinsics.checkNotNullParameter(appData, "appData");
    }

    @Override
    public DynamicPlaylist createEmpty() {
        return new DynamicPlaylist();
    }

    /**
     * Body of the IO-executor task from markOpenedAsync: the database write finishes on the
     * background thread before the UI-side refresh is posted, so the refresh runs after the flag
     * is stored.
     */
    private static final void markOpenedAsync$lambda$1(DynamicPlaylistDao dao, DynamicPlaylistId playlistId) {
        Intrinsics.checkNotNullParameter(dao, "this$0");
        Intrinsics.checkNotNullParameter(playlistId, "$playlistId");
        dao.setFlag(playlistId, DynamicPlaylist.Flags.WAS_OPENED, true);
        PriorityExecutors.mainHandler.post(() -> markOpenedAsync$lambda$1$lambda$0(playlistId));
    }

    /**
     * Runs on the main handler: drops the cached home-screen entry for this playlist and fires the
     * tracks loader's update notifier tagged with Tracklist.UpdateReason.META.
     */
    private static final void markOpenedAsync$lambda$1$lambda$0(DynamicPlaylistId playlistId) {
        Intrinsics.checkNotNullParameter(playlistId, "$playlistId");
        HomeScreenDataSource.Companion.invalidatePlaylist(playlistId);
        App2.getDataManager()
                .getAppServices()
                .getDynamicPlaylistTracksLoader()
                .getUpdateNotifier()
                .invoke(playlistId, Tracklist.UpdateReason.META.INSTANCE);
    }

    /**
     * Sets or clears one bit directly in SQL, so the other bits stored in the row's flags column
     * are left as they are and no entity is read or rewritten.
     */
    public final void setFlag(DynamicPlaylistId playlistId, DynamicPlaylist.Flags flag, boolean value) {
        Intrinsics.checkNotNullParameter(playlistId, "playlistId");
        Intrinsics.checkNotNullParameter(flag, "flag");
        // Blocking database work on the UI thread is only reported to CrashReporter; it is not
        // prevented, and the update below still runs.
        if (PriorityExecutors.isMainThread()) {
            CrashReporter.INSTANCE.logException(new Exception("Do not lock UI thread!"), false);
        }
        // Example: if toMask returned 4, setting yields flags | 4 and clearing yields flags & -5,
        // since ~4 is -5 in two's complement, so every other bit is kept.
        int mask = FlagUtils.toMask(flag);
        String sql;
        if (value) {
            sql = "update DynamicPlaylists set flags = flags | " + mask + " where _id = " + playlistId.get_id();
        } else {
            sql = "update DynamicPlaylists set flags = flags & " + ~mask + " where _id = " + playlistId.get_id();
        }
        // An _id that matches no row simply updates nothing.
        getDatabase().execSQL(sql);
    }

    /**
     * Delegates to createEmpty so both factory entry points produce the same fresh
     * DynamicPlaylist.
     */
    public Object createEntity() {
        return this.createEmpty();
    }

    /**
     * Returns at once; the flag write and the follow-up notifications happen later, on the IO
     * executor and then on the main handler.
     */
    public final void markOpenedAsync(DynamicPlaylistId playlistId) {
        Intrinsics.checkNotNullParameter(playlistId, "playlistId");
        PriorityExecutors.ioExecutor.execute(() -> markOpenedAsync$lambda$1(this, playlistId));
    }

    /**
     * The shared query ends with a newline, so the WHERE clause can be appended directly; p is the
     * alias of DynamicPlaylists in that query.
     */
    public final DynamicPlaylistView getPlaylistView(long id) {
        String query = DynamicPlaylistViewCursor.sqlHolder.getQuery();
        String str = query + "where p._id = " + id + "\n";
        Cursor cursor = getDatabase().rawQuery(str, null);
		Intrinsics.checkNotNullExpressionValue(cursor, "cursor");
		CursorBackedList<DynamicPlaylistView> list = new DynamicPlaylistViewCursor(cursor);
        return list.first();
    }

    /**
     * Maps cursor rows to DynamicPlaylistView; column positions and reflective field lists are
     * resolved once in the constructor and reused by readRow for every row.
     */
    public static final class DynamicPlaylistViewCursor extends CursorBackedList<DynamicPlaylistView> {

        /**
         * Gives callers such as getPlaylistView access to the static query string.
         */
        public static final SqlQueryProvider sqlHolder;

        private static final String columns;

        private static final String query;

        /**
         * Positions of the four computed count columns; the names looked up must match the aliases
         * in the static query, and getColumnIndex returns -1 for a name that is absent.
         */
        private final int allTracksIndex;
        private final int downloadedIndex;
        private final int availableIndex;
        private final int toDownloadIndex;

        /**
         * Fields of DynamicPlaylistView and Photo matched to cursor columns under the p and cover
         * prefixes that appendColumns used when building the select list.
         */
        private final Field[] playlistFields;
        private final Field[] coverFields;

        public DynamicPlaylistViewCursor(Cursor cursor) {
            super(cursor);
            Intrinsics.checkNotNullParameter(cursor, "cursor");

            Field[] mapCursorForRowType = CursorFieldMapper.mapCursorForRowType(cursor, DynamicPlaylistView.class, "p");
            Intrinsics.checkNotNullExpressionValue(mapCursorForRowType, "mapCursorForRowType(curs…istView::class.java, \"p\")");
            this.playlistFields = mapCursorForRowType;

            Field[] field2 = CursorFieldMapper.mapCursorForRowType(cursor, Photo.class, "cover");
            Intrinsics.checkNotNullExpressionValue(field2, "mapCursorForRowType(curs…oto::class.java, \"cover\")");
            this.coverFields = field2;

            this.allTracksIndex = cursor.getColumnIndex("allTracks");
            this.downloadedIndex = cursor.getColumnIndex("downloadedTracks");
            this.availableIndex = cursor.getColumnIndex("availableTracks");
            this.toDownloadIndex = cursor.getColumnIndex("toDownloadTracks");
        }

        @Override
        public DynamicPlaylistView readRow(Cursor cursor) {
            Intrinsics.checkNotNullParameter(cursor, "cursor");
            DynamicPlaylistView dynamicPlaylistEntityView = new DynamicPlaylistView();
            CursorFieldMapper.fillFields(cursor, dynamicPlaylistEntityView, this.playlistFields);
            CursorFieldMapper.fillFields(cursor, dynamicPlaylistEntityView.getCover(), this.coverFields);
            dynamicPlaylistEntityView.setAllTracks(cursor.getInt(this.allTracksIndex));
            dynamicPlaylistEntityView.setDownloadedTracks(cursor.getInt(this.downloadedIndex));
            dynamicPlaylistEntityView.setAvailableTracks(cursor.getInt(this.availableIndex));
            dynamicPlaylistEntityView.setToDownloadTracks(cursor.getInt(this.toDownloadIndex));
            return dynamicPlaylistEntityView;
        }

        static {
            sqlHolder = new SqlQueryProvider(null);

            Class<DynamicPlaylistView> cls = DynamicPlaylistView.class;

            // The select list is every mapped playlist column, then four correlated subqueries
            // counting the playlist's track links, then every mapped cover column.
            StringBuilder stringBuilder = new StringBuilder();
            CursorFieldMapper.appendColumns(cls, "p", stringBuilder);
            // allTracks counts every link row for the playlist, including links whose track row is
            // missing, because the left join keeps them and no condition tests track columns.
            stringBuilder.append(",\n    (select count(*) from DynamicPlaylistsTracksLinks link ");
            stringBuilder.append("        left join Tracks track on link.child = track._id ");
            stringBuilder.append("        where link.parent = p._id) as allTracks");
            stringBuilder.append(",\n    (select count(*) from DynamicPlaylistsTracksLinks link ");
            stringBuilder.append("        left join Tracks track on link.child = track._id ");
            stringBuilder.append("        where link.parent = p._id \n");
            // Download state and permission are compared by enum ordinal, so the declaration order
            // of DownloadState and TrackPermission must match the integers stored in Tracks.
            DownloadState downloadState = DownloadState.SUCCESS;
            stringBuilder.append("            and track.downloadState == " + downloadState.ordinal() + ") as downloadedTracks");
            stringBuilder.append(",\n    (select count(*) from DynamicPlaylistsTracksLinks link ");
            stringBuilder.append("        left join Tracks track on link.child = track._id ");
            stringBuilder.append("        where link.parent = p._id \n");
            // availableTracks requires permission AVAILABLE and at least one of the LEGAL or MY
            // bits; a permitted track with neither bit set is not counted.
            MusicTrack.TrackPermission trackPermission = MusicTrack.TrackPermission.AVAILABLE;
            stringBuilder.append("            and track.trackPermission = " + trackPermission.ordinal() + " ");
            MusicTrack.Flags flags = MusicTrack.Flags.LEGAL;
			int flagsMask_legal = FlagUtils.toMask(flags);
			MusicTrack.Flags flags_my = MusicTrack.Flags.MY;
			int flagsMask_my = FlagUtils.toMask(flags_my);
            stringBuilder.append("            and (track.flags & " + flagsMask_legal + " <> 0 or track.flags & " + flagsMask_my + " <> 0)) as availableTracks");
            stringBuilder.append(",\n    (select count(*) from DynamicPlaylistsTracksLinks link ");
            stringBuilder.append("        left join Tracks track on link.child = track._id ");
            stringBuilder.append("        where link.parent = p._id \n");
            stringBuilder.append("            and track.trackPermission = " + trackPermission.ordinal());
            stringBuilder.append("            and track.downloadState <> " + downloadState.ordinal() + " ");
            stringBuilder.append("            and (track.flags & " + FlagUtils.toMask(flags) + " <> 0 or track.flags & " + FlagUtils.toMask(flags_my)+ " <> 0)) as toDownloadTracks");
            stringBuilder.append(",\n ");
            CursorFieldMapper.appendColumns(Photo.class, "cover", stringBuilder);
            String stringBuilderString = stringBuilder.toString();
			Intrinsics.checkNotNullExpressionValue(stringBuilderString, "StringBuilder().apply(builderAction).toString()");
			columns = stringBuilderString;
			// Photos is left-joined, so a playlist without a matching cover still produces a row.
			query = "select " + columns + "\nfrom DynamicPlaylists p\nleft join Photos cover on cover._id = p.cover\n";
        }

        /**
         * The public constructor taking DefaultConstructorMarker only forwards to the private one;
         * getQuery reads the static query built above.
         */
        public static final class SqlQueryProvider {
            private SqlQueryProvider() {
            }
            public SqlQueryProvider(DefaultConstructorMarker marker) {
                this();
            }

            public final String getQuery() {
                return DynamicPlaylistViewCursor.query;
            }
        }
    }
}

/*
 * Keeps history rows in the SearchHistory table that point at a track, album, artist or playlist,
 * and reads them back with their related rows. Each remove* method queues work on
 * PriorityExecutors.ioExecutor. That work deletes the entity's existing history rows, trims the
 * table, inserts a fresh row for the entity and fires the search query manager's results event, so
 * repeating the call for one entity leaves it a single row. getRecent runs the joined query on the
 * calling thread and hands the cursor to SearchHistoryViewCursor, which maps each row into a
 * SearchHistoryView through reflected fields. clearAll empties the table on the calling thread.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.database.Cursor;

import java.lang.reflect.Field;

import ru.pelraro.moosic.model.entities.AbsTrackImpl;
import ru.pelraro.moosic.model.entities.Album;
import ru.pelraro.moosic.model.entities.AlbumId;
import ru.pelraro.moosic.model.entities.AlbumListItemView;
import ru.pelraro.moosic.model.entities.AlbumView;
import ru.pelraro.moosic.model.entities.Artist;
import ru.pelraro.moosic.model.entities.ArtistId;
import ru.pelraro.moosic.model.entities.ArtistView;
import ru.pelraro.moosic.model.entities.MusicTrack;
import ru.pelraro.moosic.model.entities.Photo;
import ru.pelraro.moosic.model.entities.Playlist;
import ru.pelraro.moosic.model.entities.PlaylistId;
import ru.pelraro.moosic.model.entities.PlaylistView;
import ru.pelraro.moosic.model.entities.SearchHistory;
import ru.pelraro.moosic.model.entities.SearchHistoryId;
import ru.pelraro.moosic.model.entities.SearchHistoryView;
import ru.pelraro.moosic.model.entities.TrackId;
import ru.pelraro.moosic.model.entities.TracklistItem;
import ru.pelraro.moosic.model.types.OneTrackTracklist;

public final class SearchHistoryDao extends EntityStorage<SearchHistoryId, SearchHistory> {
    /**
     * Empty companion holder with no members of its own.
     */
    public static final Companion COMPANION = new Companion(null);

    /**
     * Hands appData and the SearchHistory class to EntityStorage; getDatabase, getAppData and
     * insert used below are inherited, not defined here.
     */
    public SearchHistoryDao(MusicDatabase appData) {
        super(appData, SearchHistory.class);
        Intrinsics.checkNotNullParameter(appData, "appData");
    }

    /**
     * Body run on the io executor for removePlaylist. The delete comes first so that the insert
     * below leaves one row for this playlist. The playlist's long id is written into the SQL text
     * directly.
     */
    private static final void deleteByPlaylist(PlaylistId playlistId, SearchHistoryDao dao) {
        Intrinsics.checkNotNullParameter(playlistId, "$playlist");
        Intrinsics.checkNotNullParameter(dao, "this$0");
        String query = "delete from SearchHistory where playlist = " + playlistId.get_id();
        dao.getDatabase().execSQL(query);
        dao.trimToLimit(30);
        SearchHistory searchHistory = new SearchHistory();
        searchHistory.setPlaylistId(playlistId.get_id());
        dao.insert(searchHistory);
        // Fired after the insert, so listeners that re-read the history already see the new row.
        App2.getDataManager().getAppServices().getSearchQueryManager().getResultsEvent().invoke(Unit.INSTANCE);
    }

    /**
     * Unlike the other three paths, this records the track only if the track DAO finds it and its
     * permission is AVAILABLE; otherwise nothing is deleted, inserted or fired. This matches the
     * query filter, which leaves out tracks that are not available.
     */
    private static final void deleteByTrack(SearchHistoryDao dao, TrackId trackId) {
        Intrinsics.checkNotNullParameter(dao, "this$0");
        Intrinsics.checkNotNullParameter(trackId, "$track");
        AbsTrackImpl track = dao.getAppData().getTrackDao().getByEntity(trackId);
        if (track == null) {
            return;
        }
        if (track.getTrackPermission() != MusicTrack.TrackPermission.AVAILABLE) {
            return;
        }
        String query = "delete from SearchHistory where track = " + trackId.get_id();
        dao.getDatabase().execSQL(query);
        // Same order as the other paths: old rows for this track are removed, the table is trimmed
        // with 30, then the new row is inserted.
        dao.trimToLimit(30);
        SearchHistory searchHistory = new SearchHistory();
        searchHistory.setTrackId(trackId.get_id());
        dao.insert(searchHistory);
        App2.getDataManager().getAppServices().getSearchQueryManager().getResultsEvent().invoke(Unit.INSTANCE);
    }

    /**
     * Callers pass 30, the same count getRecent uses as its limit. The offset skips the newest
     * count rows by _id, and limit -1 lets that offset apply in SQLite without an upper bound.
     */
    private final void trimToLimit(int count) {
        getDatabase().execSQL("delete from SearchHistory where _id = (select _id from SearchHistory order by _id desc limit -1 offset " + count + ')');
    }

    private static final void deleteByArtist(ArtistId artistId, SearchHistoryDao dao) {
        Intrinsics.checkNotNullParameter(artistId, "$artist");
        Intrinsics.checkNotNullParameter(dao, "this$0");
        String query = "delete from SearchHistory where artist = " + artistId.get_id();
        dao.getDatabase().execSQL(query);
        dao.trimToLimit(30);
        SearchHistory searchHistory = new SearchHistory();
        searchHistory.setArtistId(artistId.get_id());
        dao.insert(searchHistory);
        App2.getDataManager().getAppServices().getSearchQueryManager().getResultsEvent().invoke(Unit.INSTANCE);
    }

    /**
     * Album counterpart of deleteByPlaylist. The new row sets only albumId, so readRow later fills
     * only the album part of it.
     */
    private static final void deleteByAlbum(AlbumId albumId, SearchHistoryDao dao) {
        Intrinsics.checkNotNullParameter(albumId, "$album");
        Intrinsics.checkNotNullParameter(dao, "this$0");
        String query = "delete from SearchHistory where album = " + albumId.get_id();
        dao.getDatabase().execSQL(query);
        dao.trimToLimit(30);
        SearchHistory searchHistory = new SearchHistory();
        searchHistory.setAlbumId(albumId.get_id());
        dao.insert(searchHistory);
        App2.getDataManager().getAppServices().getSearchQueryManager().getResultsEvent().invoke(Unit.INSTANCE);
    }

    /**
     * Returns at once after queueing. The track lookup, delete, insert and event all happen later
     * on ioExecutor, so the row is not yet written when this returns. The lambda passes arguments
     * in deleteByTrack's (dao, track) order.
     */
    public final void removeTrack(TrackId track) {
        Intrinsics.checkNotNullParameter(track, "track");
        SearchHistoryDao searchHistoryDao = this;
        PriorityExecutors.ioExecutor.execute(() -> deleteByTrack(searchHistoryDao, track));
    }

    @Override
    public SearchHistory createEmpty() {
        return new SearchHistory();
    }

    /**
     * Runs on the calling thread. The order and limit are appended after the where clause that
     * ends JOINS, so at most 30 rows come back, highest _id first.
     */
    public final CursorBackedList<SearchHistoryView> getRecent() {
        String query = SearchHistoryDao.SearchHistoryViewCursor.COMPANION.getQueryString() + " order by search._id desc limit 30";
        Cursor cursor = getDatabase().rawQuery(query, null);
        Intrinsics.checkNotNullExpressionValue(cursor, "cursor");
        return new SearchHistoryViewCursor(cursor);
    }

    /**
     * Same deferred pattern as removeTrack, queued on ioExecutor for deleteByArtist.
     */
    public final void removeArtist(ArtistId artist) {
        Intrinsics.checkNotNullParameter(artist, "artist");
        SearchHistoryDao searchHistoryDao = this;
        PriorityExecutors.ioExecutor.execute(() -> deleteByArtist(artist, searchHistoryDao));
    }

    public final void removeAlbum(AlbumId album) {
        Intrinsics.checkNotNullParameter(album, "album");
        SearchHistoryDao searchHistoryDao = this;
        PriorityExecutors.ioExecutor.execute(() -> deleteByAlbum(album, searchHistoryDao));
    }

    public final void removePlaylist(PlaylistId playlist) {
        Intrinsics.checkNotNullParameter(playlist, "playlist");
        SearchHistoryDao searchHistoryDao = this;
        PriorityExecutors.ioExecutor.execute(() -> deleteByPlaylist(playlist, searchHistoryDao));
    }

    /**
     * Runs on the caller's thread, unlike the remove* methods, and fires the same results event
     * afterward.
     */
    public final void clearAll() {
        getDatabase().execSQL("delete from SearchHistory");
        App2.getDataManager().getAppServices().getSearchQueryManager().getResultsEvent().invoke(Unit.INSTANCE);
    }

    /**
     * Cursor-backed list whose rows are SearchHistoryView objects. Each table alias in the shared
     * query has its own reflected Field array, resolved once per cursor in the constructor and
     * reused by readRow for every row.
     */
    public static final class SearchHistoryViewCursor extends CursorBackedList<SearchHistoryView> {
        public static final Companion COMPANION = new Companion(null);
        /**
         * COLUMNS, JOINS and QUERY are built once in the static block and shared by every
         * instance.
         */
        private static final String COLUMNS;
        private static final String JOINS;
        private static final String QUERY;
        private final Field[] searchFields;
        private final Field[] trackFields;
        private final Field[] trackCoverFields;
        private final Field[] albumFields;
        private final Field[] albumCoverFields;
        private final Field[] playlistFields;
        private final Field[] playlistCoverFields;
        private final Field[] artistFields;
        private final Field[] artistCoverFields;

        static {
            Class<SearchHistoryView> viewClass = SearchHistoryView.class;
            StringBuilder stringBuilder = new StringBuilder();
            // The alias strings used here are the same ones JOINS gives its tables and the
            // constructor passes to mapCursorForRowType.
            CursorFieldMapper.appendColumns(viewClass, "search", stringBuilder);
            stringBuilder.append(",\n");
            CursorFieldMapper.appendColumns(MusicTrack.class, "track", stringBuilder);
            stringBuilder.append(",\n");
            CursorFieldMapper.appendColumns(Photo.class, "trackCover", stringBuilder);
            stringBuilder.append(",\n");
            CursorFieldMapper.appendColumns(Playlist.class, "playlist", stringBuilder);
            stringBuilder.append(",\n");
            CursorFieldMapper.appendColumns(Photo.class, "playlistCover", stringBuilder);
            stringBuilder.append(",\n");
            CursorFieldMapper.appendColumns(Album.class, "album", stringBuilder);
            stringBuilder.append(",\n");
            CursorFieldMapper.appendColumns(Photo.class, "albumCover", stringBuilder);
            stringBuilder.append(",\n");
            CursorFieldMapper.appendColumns(Artist.class, "artist", stringBuilder);
            stringBuilder.append(",\n");
            CursorFieldMapper.appendColumns(Photo.class, "artistCover", stringBuilder);
            String string = stringBuilder.toString();
            Intrinsics.checkNotNullExpressionValue(string, "StringBuilder().apply(builderAction).toString()");
            COLUMNS = string;
            // Left joins keep a history row even when only one of track, album, artist or playlist
            // is set. Each cover comes from Photos through its owner's cover or avatar column. The
            // where clause passes rows with no track, where the joined permission is null, or a
            // track whose stored permission equals AVAILABLE's ordinal, so reordering that enum
            // would change which rows match.
            JOINS = "SearchHistory search\n"
                    + "left join Tracks track on track._id = search.track\n"
                    + "left join Albums album on album._id = search.album\n"
                    + "left join Artists artist on artist._id = search.artist\n"
                    + "left join Playlists playlist on playlist._id = search.playlist\n"
                    + "left join Photos trackCover on trackCover._id = track.cover\n"
                    + "left join Photos albumCover on albumCover._id = album.cover\n"
                    + "left join Photos playlistCover on playlistCover._id = playlist.cover\n"
                    + "left join Photos artistCover on artistCover._id = artist.avatar\n"
                    + "where track.trackPermission is null or track.trackPermission = "
                    + MusicTrack.TrackPermission.AVAILABLE.ordinal() + '\n';
            QUERY = "select " + COLUMNS + " from " + JOINS;
        }

        /**
         * The Field arrays are resolved against this cursor's columns. The nested types named here
         * (TracklistItem, AlbumView, PlaylistView, ArtistView) are the ones readRow later fills.
         */
        public SearchHistoryViewCursor(Cursor cursor) {
            super(cursor);
            Intrinsics.checkNotNullParameter(cursor, "cursor");
            Field[] fieldArrayP = CursorFieldMapper.mapCursorForRowType(cursor, SearchHistoryView.class, "search");
            Intrinsics.checkNotNullExpressionValue(fieldArrayP, "mapCursorForRowType(curs…ew::class.java, \"search\")");
            this.searchFields = fieldArrayP;
            Field[] fieldArrayP2 = CursorFieldMapper.mapCursorForRowType(cursor, TracklistItem.class, "track");
            Intrinsics.checkNotNullExpressionValue(fieldArrayP2, "mapCursorForRowType(curs…tem::class.java, \"track\")");
            this.trackFields = fieldArrayP2;
            Field[] fieldArrayP3 = CursorFieldMapper.mapCursorForRowType(cursor, Photo.class, "trackCover");
            Intrinsics.checkNotNullExpressionValue(fieldArrayP3, "mapCursorForRowType(curs…class.java, \"trackCover\")");
            this.trackCoverFields = fieldArrayP3;
            Field[] fieldArrayP4 = CursorFieldMapper.mapCursorForRowType(cursor, AlbumView.class, "album");
            Intrinsics.checkNotNullExpressionValue(fieldArrayP4, "mapCursorForRowType(curs…iew::class.java, \"album\")");
            this.albumFields = fieldArrayP4;
            Field[] fieldArrayP5 = CursorFieldMapper.mapCursorForRowType(cursor, Photo.class, "albumCover");
            Intrinsics.checkNotNullExpressionValue(fieldArrayP5, "mapCursorForRowType(curs…class.java, \"albumCover\")");
            this.albumCoverFields = fieldArrayP5;
            Field[] fieldArrayP6 = CursorFieldMapper.mapCursorForRowType(cursor, PlaylistView.class, "playlist");
            Intrinsics.checkNotNullExpressionValue(fieldArrayP6, "mapCursorForRowType(curs…::class.java, \"playlist\")");
            this.playlistFields = fieldArrayP6;
            Field[] fieldArrayP7 = CursorFieldMapper.mapCursorForRowType(cursor, Photo.class, "playlistCover");
            Intrinsics.checkNotNullExpressionValue(fieldArrayP7, "mapCursorForRowType(curs…ss.java, \"playlistCover\")");
            this.playlistCoverFields = fieldArrayP7;
            Field[] fieldArrayP8 = CursorFieldMapper.mapCursorForRowType(cursor, ArtistView.class, "artist");
            Intrinsics.checkNotNullExpressionValue(fieldArrayP8, "mapCursorForRowType(curs…ew::class.java, \"artist\")");
            this.artistFields = fieldArrayP8;
            Field[] fieldArrayP9 = CursorFieldMapper.mapCursorForRowType(cursor, Photo.class, "artistCover");
            Intrinsics.checkNotNullExpressionValue(fieldArrayP9, "mapCursorForRowType(curs…lass.java, \"artistCover\")");
            this.artistCoverFields = fieldArrayP9;
        }

        public static final String getQuery() {
            return QUERY;
        }

        @Override
        public SearchHistoryView readRow(Cursor cursor) {
            Intrinsics.checkNotNullParameter(cursor, "cursor");
            SearchHistoryView searchHistory = (SearchHistoryView) CursorFieldMapper.readObjectFromCursor(cursor, new SearchHistoryView(), this.searchFields);
            Intrinsics.checkNotNullExpressionValue(searchHistory, "readObjectFromCursor(cur…chHistoryView(), mapItem)");
            SearchHistoryView searchHistoryView = searchHistory;
            if (searchHistoryView.getTrackId() != 0L) {
                TracklistItem trackTracklistItem = (TracklistItem) CursorFieldMapper.readObjectFromCursor(cursor, new TracklistItem(), this.trackFields);
                Intrinsics.checkNotNullExpressionValue(trackTracklistItem, "readObjectFromCursor(cur…racklistItem(), mapTrack)");
                searchHistoryView.setTrack(trackTracklistItem);
                // The track is wrapped in a OneTrackTracklist holding just itself before its cover
                // is read.
                searchHistoryView.getTrack().setTracklist(new OneTrackTracklist(searchHistoryView.getTrack()));
                Photo trackCover = searchHistoryView.getTrack().getCover();
                // Cover columns are read into the Photo the track already holds, not a new one.
                // The artist and playlist paths do the same, while the album path builds a new
                // Photo and sets it.
                CursorFieldMapper.readObjectFromCursor(cursor, trackCover, this.trackCoverFields);
            }
            if (searchHistoryView.getArtistId() != 0L) {
                ArtistView artist = (ArtistView) CursorFieldMapper.readObjectFromCursor(cursor, new ArtistView(), this.artistFields);
                Intrinsics.checkNotNullExpressionValue(artist, "readObjectFromCursor(cur… ArtistView(), mapArtist)");
                searchHistoryView.setArtist(artist);
                Photo artistAvatar = searchHistoryView.getArtist().getAvatar();
                CursorFieldMapper.readObjectFromCursor(cursor, artistAvatar, this.artistCoverFields);
            }
            if (searchHistoryView.getPlaylistId() != 0L) {
                PlaylistView playlist = (PlaylistView) CursorFieldMapper.readObjectFromCursor(cursor, new PlaylistView(), this.playlistFields);
                Intrinsics.checkNotNullExpressionValue(playlist, "readObjectFromCursor(cur…ylistView(), mapPlaylist)");
                searchHistoryView.setPlaylist(playlist);
                CursorFieldMapper.readObjectFromCursor(cursor, searchHistoryView.getPlaylist().getCover(), this.playlistCoverFields);
            }
            if (searchHistoryView.getAlbumId() != 0L) {
                AlbumView album = (AlbumView) CursorFieldMapper.readObjectFromCursor(cursor, new AlbumView(), this.albumFields);
                Intrinsics.checkNotNullExpressionValue(album, "readObjectFromCursor(cur…r, AlbumView(), mapAlbum)");
                searchHistoryView.setAlbum(album);
                AlbumListItemView albumView = searchHistoryView.getAlbum();
                Object objZ = CursorFieldMapper.readObjectFromCursor(cursor, new Photo(), this.albumCoverFields);
                Intrinsics.checkNotNullExpressionValue(objZ, "readObjectFromCursor(cur…, Photo(), mapAlbumCover)");
                albumView.setCover((Photo) objZ);
            }
            return searchHistory;
        }

        public static final class Companion {
            private Companion() {
            }

            public Companion(DefaultConstructorMarker constructorMarker) {
                this();
            }

            /**
             * Instance-style access to the static QUERY, used by getRecent.
             */
            public final String getQueryString() {
                return SearchHistoryViewCursor.getQuery();
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}

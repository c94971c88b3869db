/*
 * Reads and updates albums in the local SQLite database by building SQL text and wrapping each raw
 * cursor in a list type that turns rows into objects. Many list queries start from the shared
 * select text of one of the two nested cursor classes. They then append a link-table join, a where
 * on the parent id, the clause and arguments from formatFilterQuery, an order and optional paging.
 * The count methods repeat those joins and filters around count(*). The three write methods change
 * albums through bit flags, and they report a crash when called on the main thread but still run
 * the update.
 */
package unnamed;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collection;

import ru.pelraro.moosic.api.model.GsonAlbum;
import ru.pelraro.moosic.api.model.MusicPageType;
import ru.pelraro.moosic.model.entities.Album;
import ru.pelraro.moosic.model.entities.AlbumId;
import ru.pelraro.moosic.model.entities.AlbumListItemView;
import ru.pelraro.moosic.model.entities.AlbumView;
import ru.pelraro.moosic.model.entities.ArtistId;
import ru.pelraro.moosic.model.entities.HomeMusicPage;
import ru.pelraro.moosic.model.entities.MusicTrack;
import ru.pelraro.moosic.model.entities.PersonId;
import ru.pelraro.moosic.model.entities.Photo;
import ru.pelraro.moosic.model.entities.RecordLabel;
import ru.pelraro.moosic.model.entities.SearchQuery;
import ru.pelraro.moosic.model.entities.TrackId;
import ru.pelraro.moosic.model.entities.links.HomePageAlbumLink;
import ru.pelraro.moosic.model.entities.links.PersonTopAlbumsLink;
import ru.pelraro.moosic.model.types.EntityId;
import ru.pelraro.moosic.model.types.LinkedObject;
import ru.pelraro.moosic.model.types.RecommendedAlbums;

/**
 * The base class receives the database wrapper and Album.class. The methods here reach SQLite
 * through getDatabase() and the wrapper through getAppData().
 */
public final class AlbumRepository2 extends ServerBasedEntityRepository<GsonAlbum, AlbumId, Album> {
    public AlbumRepository2(MusicDatabase appData) {
        super(appData, Album.class);
        Intrinsics.checkNotNullParameter(appData, "appData");
    }

    // Fills in Kotlin default arguments according to the bit mask.
    public static /* synthetic */ CursorBackedList artistAlbums$default(
            AlbumRepository2 albumRepository, ArtistId artistId, LinkTable linkTable, int i, Integer num, String str, int i2, Object obj) {
        return albumRepository.artistAlbums(artistId, linkTable, (i2 & 4) != 0 ? 0 : i, (i2 & 8) != 0 ? null : num, (i2 & 16) != 0 ? "" : str);
    }

    /**
     * Uses the same scheme as artistAlbums$default shifted down one bit, because entityAlbums has
     * no link-table parameter. Bit 2 resets offset to 0, bit 4 sets limit to null and bit 8 sets
     * the filter to empty. For a mask of 6 the call becomes entityAlbums(id, 0, null, str).
     */
    public static /* synthetic */ CursorBackedList entityAlbums$default(
            AlbumRepository2 albumRepository, EntityId entityId, int i, Integer num, String str, int i2, Object obj) {
        return albumRepository.entityAlbums(entityId, (i2 & 2) != 0 ? 0 : i, (i2 & 4) != 0 ? null : num, (i2 & 8) != 0 ? "" : str);
    }

    /**
     * Bits 2, 4 and 8 default offset, limit and filter. downloadedOnly has no default and is
     * always passed through.
     */
    public static /* synthetic */ CursorBackedList filteredLikedAlbums$default(
            AlbumRepository2 albumRepository, boolean z, int i, Integer num, String str, int i2, Object obj) {
        return albumRepository.filteredLikedAlbums(z, (i2 & 2) != 0 ? 0 : i, (i2 & 4) != 0 ? null : num, (i2 & 8) != 0 ? "" : str);
    }

    /**
     * Uses the same bit positions as artistAlbums$default (4 offset, 8 limit, 16 filter), since
     * the entity and the link table are both required.
     */
    public static /* synthetic */ CursorBackedList entityAlbumViews$default(
            AlbumRepository2 albumRepository, EntityId entityId, LinkTable linkTable, int i, Integer num, String str, int i2, Object obj) {
        return albumRepository.entityAlbumViews(entityId, linkTable, (i2 & 4) != 0 ? 0 : i, (i2 & 8) != 0 ? null : num, (i2 & 16) != 0 ? "" : str);
    }

    /**
     * Picks the link table from the runtime type of the id, and the first matching instanceof
     * wins. Any other EntityId type throws IllegalArgumentException, and in entityAlbums and
     * countForEntity that happens before any SQL runs.
     */
    private final String linkTableFor(EntityId entityId) {
        if (entityId instanceof ArtistId) {
            return "ArtistsAlbumsLinks";
        }
        if (entityId instanceof AlbumId) {
            return "AlbumsAlbumsLinks";
        }
        if (entityId instanceof SearchQuery) {
            return "SearchQueriesAlbumsLinks";
        }
        if (entityId instanceof RecommendedAlbums) {
            return "RecommendationAlbumsLinks";
        }
        throw new IllegalArgumentException("Unsupported entity " + entityId);
    }

    /**
     * Only bit 4 matters here: when it is set, the filter becomes the empty string.
     */
    public static /* synthetic */ int countFilteredForEntity$default(
            AlbumRepository2 albumRepository, EntityId entityId, LinkTable linkTable, String str, int i, Object obj) {
        return albumRepository.countFilteredForEntity(entityId, linkTable, (i & 4) != 0 ? "" : str);
    }

    /**
     * Clears DOWNLOAD_IN_PROGRESS on every album that has it, and the where limits the update to
     * those rows. Other bits survive because flags are ANDed with the inverted mask. For example,
     * a mask of 4 gives ~4 = -5, which turns flags 7 into 3.
     */
    public final void clearDownloadInProgress() {
        // A main-thread call is only reported to the crash reporter; the update below still runs
        // on that thread.
        if (PriorityExecutors.isMainThread()) {
            CrashReporter.INSTANCE.recordCrash(new Exception("Do not lock UI thread!"));
        }
        Album.Flags flags = Album.Flags.DOWNLOAD_IN_PROGRESS;
        SQLiteDatabase db = this.getDatabase();
        String sql = "update Albums set flags = flags & "
                + (~FlagUtils.toMask(flags)) + " where flags & "
                + FlagUtils.toMask(flags) + " <> 0";
        db.execSQL(sql);
    }

    /**
     * Loads the local albums whose serverId equals the apiId of any of the given server albums.
     * GsonAlbumApiIdMapper turns each apiId into a quoted SQL literal, and mapCollection builds
     * the text inside the parentheses from those literals.
     */
    public final CursorBackedList<Album> findByServerIds(Collection<GsonAlbum> usersAlbums) {
        Intrinsics.checkNotNullParameter(usersAlbums, "usersAlbums");
        StringBuilder sb = new StringBuilder();
        sb.append(getSelectQuery());
        sb.append("\nwhere serverId in (").append(SequenceUtilsKt2.mapCollection(usersAlbums, GsonAlbumApiIdMapper.INSTANCE)).append(")");
        String sql = sb.toString();
        SQLiteDatabase sqLiteDatabase = this.getDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery(sql, null);
        Intrinsics.checkNotNullExpressionValue(cursor, "db.rawQuery(sql, null)");
        // Passes null as the second argument, while likedAlbums passes the alias a that it gave to
        // appendColumns.
        return new CursorObjectMapper(cursor, null, this);
    }

    /**
     * Selects album, link and cover columns under the prefixes album, link and cover, and
     * HomePageAlbumCursor passes the same prefixes to mapCursorForRowType. The left join on Photos
     * keeps albums without a cover. The limit is always appended, so callers must supply a real
     * row count.
     */
    public final CursorBackedList<LinkedObject<HomeMusicPage, AlbumListItemView, AlbumId>> homePageAlbums(HomeMusicPage page, int limit) {
        Intrinsics.checkNotNullParameter(page, "page");
        Class cls = Album.class;
        StringBuilder sb = new StringBuilder();
        CursorFieldMapper.appendColumns(cls, "album", sb);
        sb.append(", \n");
        CursorFieldMapper.appendColumns(HomePageAlbumLink.class, "link", sb);
        sb.append(", \n");
        CursorFieldMapper.appendColumns(Photo.class, "cover", sb);
        long pageId = page.get_id();
        String sql = "select " + sb + "\nfrom HomeMusicPagesAlbumsLinks link \njoin Albums album on album._id = link.child \nleft join Photos cover on cover._id = album.cover\nwhere link.parent = " + pageId + "  \nlimit " + limit;
        SQLiteDatabase db = this.getDatabase();
        return new HomePageAlbumCursor(db.rawQuery(sql, null));
    }

    /**
     * Lists the albums linked to the artist through the link table the caller passes. The filter
     * clause from formatFilterQuery must be appended after the where line and before order by. The
     * array it returns is handed to rawQuery as the selection arguments for the clause's
     * placeholders.
     */
    public final CursorBackedList<AlbumListItemView> artistAlbums(ArtistId entityId, LinkTable<?, ?, AlbumId, Album, ?> linkQueries, int offset, Integer limit, String filterQuery) {
        Intrinsics.checkNotNullParameter(entityId, "entityId");
        Intrinsics.checkNotNullParameter(linkQueries, "linkQueries");
        Intrinsics.checkNotNullParameter(filterQuery, "filterQuery");
        StringBuilder sb = new StringBuilder(AlbumListItemCursor.companion.getQuery());
        sb.append("left join ");
        sb.append(linkQueries.getTableName());
        sb.append(" l on l.child = album._id\n");
        sb.append("where l.parent = " + entityId.get_id() + "\n");
        String[] args = CursorFieldMapper.formatFilterQuery(sb, filterQuery, false, "album.searchIndex");
        Intrinsics.checkNotNullExpressionValue(args, "formatFilterQuery(sql, f…lse, \"album.searchIndex\")");
        // Albums are ordered by link position. Album id descending fixes the order among albums
        // with equal position, which keeps offset paging consistent across calls.
        sb.append("order by l.position asc, album._id desc\n");
        // Paging is added only when a limit is given; for example, limit 20 with offset 40 returns
        // rows 41 to 60. With a null limit the offset is ignored and every matching row is
        // returned.
        if (limit != null) {
            sb.append("limit ");
            sb.append(limit.intValue());
            sb.append(" offset ");
            sb.append(offset);
            sb.append("\n");
        }
        String sql = sb.toString();
        SQLiteDatabase db = this.getDatabase();
        Cursor cursor = db.rawQuery(sql, args);
        Intrinsics.checkNotNullExpressionValue(cursor, "db.rawQuery(sql.toString(), args)");
        return new AlbumListItemCursor(cursor);
    }

    /**
     * Finds albums that contain the given track through AlbumsTracksLinks. The where on link.child
     * keeps only albums that have a link row for this track, so the left join acts like an inner
     * join.
     */
    public final CursorBackedList<Album> trackAlbums(TrackId track) {
        Intrinsics.checkNotNullParameter(track, "track");
        SQLiteDatabase sqLiteDatabase = this.getDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery("select a.*\nfrom Albums a\nleft join AlbumsTracksLinks link on link.parent = a._id\nwhere link.child = " + track.get_id(), null);
        Intrinsics.checkNotNullExpressionValue(cursor, "db.rawQuery(sql, null)");
        return new CursorObjectMapper(cursor, null, this);
    }

    /**
     * Returns albums linked to home-page entries whose page type is popularAlbums. Unlike the
     * other list queries, both limit and offset are always applied here.
     */
    public final CursorBackedList<AlbumListItemView> popularAlbums(int offset, int limit) {
        StringBuilder sb = new StringBuilder(AlbumListItemCursor.companion.getQuery());
        sb.append(" \n");
        sb.append("left join ");
        sb.append(getAppData().getHomePageAlbumLink().getTableName());
        sb.append(" link on link.child = album._id \n");
        sb.append("left join ");
        sb.append("HomeMusicPages");
        sb.append(" page on page._id = link.parent\n");
        sb.append("where page.type = ");
        // The page type is compared by enum ordinal, so the match depends on the constant order of
        // MusicPageType agreeing with the numbers stored in HomeMusicPages.
        sb.append(MusicPageType.popularAlbums.ordinal());
        sb.append("\n");
        sb.append("order by link.position ");
        sb.append(" limit ");
        sb.append(limit);
        sb.append(" offset ");
        sb.append(offset);
        String sql = sb.toString();
        SQLiteDatabase db = this.getDatabase();
        Cursor cursor = db.rawQuery(sql, null);
        Intrinsics.checkNotNullExpressionValue(cursor, "db.rawQuery(sql.toString(), null)");
        return new AlbumListItemCursor(cursor);
    }

    /**
     * Returns albums linked to the artist in ArtistsFeaturingAlbumsLinks, with no order by. The
     * offset is only added inside the limit branch, so an offset passed without a limit is
     * dropped.
     */
    public final CursorBackedList<AlbumListItemView> featuringArtistAlbums(ArtistId artistId, Integer offset, Integer limit) {
        Intrinsics.checkNotNullParameter(artistId, "artistId");
        String sql = AlbumListItemCursor.companion.getQuery() + "left join ArtistsFeaturingAlbumsLinks link on link.child = album._id\nwhere link.parent = " + artistId.get_id() + "\n";
        if (limit != null) {
            sql = sql + "limit " + limit + "\n";
            if (offset != null) {
                sql = sql + "offset " + offset + "\n";
            }
        }
        SQLiteDatabase db = this.getDatabase();
        Cursor cursor = db.rawQuery(sql, null);
        Intrinsics.checkNotNullExpressionValue(cursor, "cursor");
        return new AlbumListItemCursor(cursor);
    }

    /**
     * Works like artistAlbums, except the link table comes from linkTableFor, so only artist,
     * album, search-query and recommendation ids are accepted. The filter, order and paging are
     * the same as in artistAlbums.
     */
    public final CursorBackedList<AlbumListItemView> entityAlbums(EntityId entityId, int offset, Integer limit, String filterQuery) {
        Intrinsics.checkNotNullParameter(entityId, "entityId");
        Intrinsics.checkNotNullParameter(filterQuery, "filterQuery");
        StringBuilder sb = new StringBuilder(AlbumListItemCursor.companion.getQuery());
        sb.append("left join ");
        sb.append(linkTableFor(entityId));
        sb.append(" l on l.child = album._id\n");
        sb.append("where l.parent = " + entityId.get_id() + "\n");
        String[] args = CursorFieldMapper.formatFilterQuery(sb, filterQuery, false, "album.searchIndex");
        Intrinsics.checkNotNullExpressionValue(args, "formatFilterQuery(sql, f…lse, \"album.searchIndex\")");
        sb.append("order by l.position asc, album._id desc\n");
        if (limit != null) {
            sb.append("limit ");
            sb.append(limit.intValue());
            sb.append(" offset ");
            sb.append(offset);
            sb.append("\n");
        }
        String sql = sb.toString();
        SQLiteDatabase db = this.getDatabase();
        Cursor cursor = db.rawQuery(sql, args);
        Intrinsics.checkNotNullExpressionValue(cursor, "db.rawQuery(sql.toString(), args)");
        return new AlbumListItemCursor(cursor);
    }

    /**
     * Returns full Album rows whose LIKED bit is set. The test flags & mask <> 0 ignores every
     * other bit on the album.
     */
    public final CursorBackedList<Album> likedAlbums() {
        StringBuilder sb = new StringBuilder();
        sb = CursorFieldMapper.appendColumns(Album.class, "a", sb);
        int mask = FlagUtils.toMask(Album.Flags.LIKED);
        String sql = "select " + sb + "\nfrom Albums a\nwhere a.flags & " + mask + " <> 0";
        SQLiteDatabase db = this.getDatabase();
        Cursor cursor = db.rawQuery(sql, null);
        Intrinsics.checkNotNullExpressionValue(cursor, "db.rawQuery(sql, null)");
        return new CursorObjectMapper(cursor, "a", this);
    }

    /**
     * Returns liked albums as list items, newest first, because setLiked writes addedAt. The album
     * id breaks ties between equal timestamps.
     */
    public final CursorBackedList<AlbumListItemView> filteredLikedAlbums(boolean downloadedOnly, int offset, Integer limit, String filterQuery) {
        Intrinsics.checkNotNullParameter(filterQuery, "filterQuery");
        StringBuilder sb = new StringBuilder(AlbumListItemCursor.companion.getQuery());
        sb.append("where album.flags & " + FlagUtils.toMask(Album.Flags.LIKED) + " <> 0\n");
        // downloadedTracks is the alias of a count subquery in the shared select list. This
        // condition therefore keeps only albums with at least one linked track whose download
        // state is SUCCESS.
        if (downloadedOnly) {
            sb.append("and downloadedTracks > 0\n");
        }
        String[] args = CursorFieldMapper.formatFilterQuery(sb, filterQuery, false, "album.searchIndex");
        Intrinsics.checkNotNullExpressionValue(args, "formatFilterQuery(sql, f…lse, \"album.searchIndex\")");
        sb.append("order by album.addedAt desc, album._id desc \n");
        if (limit != null) {
            sb.append("limit ");
            sb.append(limit.intValue());
            sb.append(" offset ");
            sb.append(offset);
            sb.append("\n");
        }
        String sql = sb.toString();
        SQLiteDatabase db = this.getDatabase();
        Cursor cursor = db.rawQuery(sql, args);
        Intrinsics.checkNotNullExpressionValue(cursor, "db.rawQuery(sql.toString(), args)");
        return new AlbumListItemCursor(cursor);
    }

    /**
     * Has the same shape as featuringArtistAlbums but reads AlbumsAlbumsLinks with this album as
     * the parent. As there, an offset without a limit is dropped.
     */
    public final CursorBackedList<AlbumListItemView> relatedAlbums(AlbumId albumId, Integer offset, Integer limit) {
        Intrinsics.checkNotNullParameter(albumId, "albumId");
        String sql = AlbumListItemCursor.companion.getQuery() + "left join AlbumsAlbumsLinks link on link.child = album._id\nwhere link.parent = " + albumId.get_id() + "\n";
        if (limit != null) {
            sql = sql + "limit " + limit + "\n";
            if (offset != null) {
                sql = sql + "offset " + offset + "\n";
            }
        }
        SQLiteDatabase db = this.getDatabase();
        Cursor cursor = db.rawQuery(sql, null);
        Intrinsics.checkNotNullExpressionValue(cursor, "cursor");
        return new AlbumListItemCursor(cursor);
    }

    /**
     * Returns a person's top albums paired with their link position. AlbumPositionCursor reads
     * link_position, so the link column list must be selected here. There is no order by and no
     * offset, only an optional limit.
     */
    @SuppressLint({"Recycle"})
    public final CursorBackedList<Pair<Integer, AlbumListItemView>> personTopAlbums(PersonId personId, Integer limit) {
        Intrinsics.checkNotNullParameter(personId, "personId");
        Class cls = Album.class;
        StringBuilder sb = new StringBuilder();
        sb.append("select ");
        CursorFieldMapper.appendColumns(cls, "album", sb);
        sb.append(", \n");
        CursorFieldMapper.appendColumns(Photo.class, "cover", sb);
        sb.append(", \n");
        CursorFieldMapper.appendColumns(PersonTopAlbumsLink.class, "link", sb);
        sb.append("\n");
        sb.append("from Albums album\n");
        sb.append(" left join Photos cover on cover._id = album.cover\n");
        sb.append("left join PersonsTopAlbumsLinks link on link.child = album._id\n");
        sb.append("where link.parent = " + personId.get_id() + "\n");
        if (limit != null) {
            sb.append("limit " + limit);
        }
        String sql = sb.toString();
        SQLiteDatabase db = this.getDatabase();
        // The double cast goes through the raw type because AlbumPositionCursor is declared with
        // wildcard Pair type arguments.
        return (CursorBackedList<Pair<Integer, AlbumListItemView>>) (CursorBackedList) new AlbumPositionCursor(db.rawQuery(sql, null));
    }

    /**
     * Appends the id to the shared AlbumViewCursor query, which ends in a newline, and returns
     * whatever first() yields for that cursor.
     */
    public final AlbumView getViewById(long id) {
        String sql = AlbumViewCursor.companion.getQuery() + "where album._id = " + id + "\n";
        SQLiteDatabase db = this.getDatabase();
        Cursor cursor = db.rawQuery(sql, null);
        Intrinsics.checkNotNullExpressionValue(cursor, "cursor");
        return new AlbumViewCursor(cursor).first();
    }

    /**
     * Delegates to getViewById using the numeric id held in the AlbumId.
     */
    public final AlbumView getByAlbumId(AlbumId albumId) {
        Intrinsics.checkNotNullParameter(albumId, "albumId");
        return getViewById(albumId.get_id());
    }

    /**
     * Unlike the numeric lookups, the server id is a string and is bound as the argument of the ?
     * placeholder rather than written into the SQL.
     */
    public final AlbumView getByServerId(String serverId) {
        Intrinsics.checkNotNullParameter(serverId, "serverId");
        String sql = AlbumViewCursor.companion.getQuery() + "where album.serverId = ?\n";
        SQLiteDatabase db = this.getDatabase();
        Cursor cursor = db.rawQuery(sql, new String[]{serverId});
        Intrinsics.checkNotNullExpressionValue(cursor, "cursor");
        return new AlbumViewCursor(cursor).first();
    }

    /**
     * Builds the same join, filter, order and paging as artistAlbums but on the AlbumViewCursor
     * select. Each row therefore also carries the record label and the three track counts.
     */
    public final CursorBackedList<AlbumView> entityAlbumViews(EntityId entityId, LinkTable<?, ?, AlbumId, Album, ?> linkQueries, int offset, Integer limit, String filterQuery) {
        Intrinsics.checkNotNullParameter(entityId, "entityId");
        Intrinsics.checkNotNullParameter(linkQueries, "linkQueries");
        Intrinsics.checkNotNullParameter(filterQuery, "filterQuery");
        StringBuilder sb = new StringBuilder(AlbumViewCursor.companion.getQuery());
        sb.append("left join ");
        sb.append(linkQueries.getTableName());
        sb.append(" l on l.child = album._id\n");
        sb.append("where l.parent = " + entityId.get_id() + "\n");
        String[] args = CursorFieldMapper.formatFilterQuery(sb, filterQuery, false, "album.searchIndex");
        Intrinsics.checkNotNullExpressionValue(args, "formatFilterQuery(sql, f…alse,\"album.searchIndex\")");
        sb.append("order by l.position asc, album._id desc\n");
        if (limit != null) {
            sb.append("limit ");
            sb.append(limit.intValue());
            sb.append(" offset ");
            sb.append(offset);
            sb.append("\n");
        }
        String sql = sb.toString();
        SQLiteDatabase db = this.getDatabase();
        Cursor cursor = db.rawQuery(sql, args);
        Intrinsics.checkNotNullExpressionValue(cursor, "db.rawQuery(sql.toString(), args)");
        return new AlbumViewCursor(cursor);
    }

    /**
     * Sets or clears one flag bit: true ORs the mask in, and false ANDs with its complement. For
     * example, with a mask of 2, flags 5 become 7 when set and flags 7 become 5 when cleared.
     */
    public final void setFlag(AlbumId albumId, Album.Flags flag, boolean value) {
        Intrinsics.checkNotNullParameter(albumId, "albumId");
        Intrinsics.checkNotNullParameter(flag, "flag");
        // As in clearDownloadInProgress, a main-thread call is only reported.
        if (PriorityExecutors.isMainThread()) {
            CrashReporter.INSTANCE.recordCrash(new Exception("Do not lock UI thread!"));
        }
        int mask = FlagUtils.toMask(flag);
        String sql = value
                ? "update Albums set flags = flags | " + mask + " where _id = " + albumId.get_id()
                : "update Albums set flags = flags & " + (~mask) + " where _id = " + albumId.get_id();
        SQLiteDatabase db = this.getDatabase();
        db.execSQL(sql);
    }

    /**
     * Counts albums matched by the same link join, where and filter clause as entityAlbumViews,
     * but without order, limit or offset. The filter arguments are copied into the varargs of
     * countRows.
     */
    public final int countFilteredForEntity(EntityId id, LinkTable<?, ?, AlbumId, Album, ?> linkQueries, String filterQuery) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(linkQueries, "linkQueries");
        Intrinsics.checkNotNullParameter(filterQuery, "filterQuery");
        StringBuilder sb = new StringBuilder("select count(*) from Albums album\n");
        sb.append("left join\n");
        sb.append(linkQueries.getTableName());
        sb.append(" l on l.child = album._id\n");
        sb.append("where l.parent = " + id.get_id() + "\n");
        String[] args = CursorFieldMapper.formatFilterQuery(sb, filterQuery, false, "album.searchIndex");
        Intrinsics.checkNotNullExpressionValue(args, "formatFilterQuery(sql, f…alse,\"album.searchIndex\")");
        String sql = sb.toString();
        return CursorFieldMapper.countRows(this.getDatabase(), sql, Arrays.copyOf(args, args.length));
    }

    /**
     * Sets LIKED and stamps addedAt from the app time source in a single update. Because
     * filteredLikedAlbums sorts on addedAt, liking an album again moves it back to the top.
     */
    public final void setLiked(AlbumId albumId) {
        Intrinsics.checkNotNullParameter(albumId, "albumId");
        if (PriorityExecutors.isMainThread()) {
            CrashReporter.INSTANCE.recordCrash(new Exception("Do not lock UI thread!"));
        }
        String sql = "update Albums set flags = flags | " + FlagUtils.toMask(Album.Flags.LIKED) + ",addedAt = " + App2.getTimeSource().currentTime() + " where _id = " + albumId.get_id();
        SQLiteDatabase db = this.getDatabase();
        db.execSQL(sql);
    }

    /**
     * Supplies a blank Album; createRawEntity below delegates here.
     */
    @Override
    public Album createEmpty() {
        return new Album();
    }

    /**
     * Counts liked albums. With downloadedOnly, a correlated subquery yields 1 as hasDownloaded
     * when the album has a linked track in state SUCCESS, and the where then also requires
     * hasDownloaded > 0.
     */
    public final int countLiked(boolean downloadedOnly) {
        StringBuilder append = new StringBuilder().append("select count(*)");
        if (downloadedOnly) {
            append.append(",\n (select 1 \n   from AlbumsTracksLinks link \n   left join Tracks track on link.child = track._id \n   where link.parent = album._id \n       and track.downloadState == ");
            append.append(DownloadState.SUCCESS.ordinal());
            append.append("\n   limit 1) as hasDownloaded");
        }
        append.append("\n");
        String sql = append.toString() + "from Albums album\n";
        int mask = FlagUtils.toMask(Album.Flags.LIKED);
        String str = sql + "where album.flags & " + mask + " <> 0";
        if (downloadedOnly) {
            str = str + "\n  and hasDownloaded > 0";
        }
        return CursorFieldMapper.countRows(this.getDatabase(), str);
    }

    public Object createRawEntity() {
        return createEmpty();
    }

    /**
     * Returns an unfiltered count for the link table chosen by linkTableFor, so the same
     * unsupported id types throw.
     */
    public final int countForEntity(EntityId entityId) {
        Intrinsics.checkNotNullParameter(entityId, "entityId");
        String sql = "select count(*) from Albums album\nleft join " + linkTableFor(entityId) + " link on link.child = album._id\nwhere link.parent = " + entityId.get_id();
        return CursorFieldMapper.countRows(this.getDatabase(), sql);
    }

    /**
     * Maps rows of the shared album-view select into AlbumView objects with a cover, a record
     * label and three track counts. Field arrays and column indexes are looked up once in the
     * constructor, and readRow only uses the stored values.
     */
    private static final class AlbumViewCursor extends CursorBackedList<AlbumView> {
        /**
         * Lets callers write AlbumViewCursor.companion.getQuery(), which returns the same static
         * query string.
         */
        public static final AlbumViewCompanion companion = new AlbumViewCompanion(null);
        private static final String albumColumns;
        private static final String query;
        private final Field[] albumFields;
        private final Field[] coverFields;
        private final int downloadedTracksIndex;
        private final Field[] labelFields;
        private final int availableTracksIndex;
        private final int toDownloadTracksIndex;

        public AlbumViewCursor(Cursor cursor) {
            super(cursor);
            Intrinsics.checkNotNullParameter(cursor, "cursor");
            Field[] albumFieldArray = CursorFieldMapper.mapCursorForRowType(cursor, AlbumView.class, "album");
            Intrinsics.checkNotNullExpressionValue(albumFieldArray, "mapCursorForRowType(curs…iew::class.java, \"album\")");
            this.albumFields = albumFieldArray;
            Field[] coverFieldArray = CursorFieldMapper.mapCursorForRowType(cursor, Photo.class, "cover");
            Intrinsics.checkNotNullExpressionValue(coverFieldArray, "mapCursorForRowType(curs…oto::class.java, \"cover\")");
            this.coverFields = coverFieldArray;
            Field[] labelFieldArray = CursorFieldMapper.mapCursorForRowType(cursor, RecordLabel.class, "label");
            Intrinsics.checkNotNullExpressionValue(labelFieldArray, "mapCursorForRowType(curs…bel::class.java, \"label\")");
            this.labelFields = labelFieldArray;
            // getColumnIndex returns -1 when a column is absent. These three names are aliases
            // defined in the static select, so the cursor must come from a query built on
            // getQuery().
            this.downloadedTracksIndex = cursor.getColumnIndex("downloadedTracks");
            this.availableTracksIndex = cursor.getColumnIndex("availableTracks");
            this.toDownloadTracksIndex = cursor.getColumnIndex("toDownloadTracks");
        }

        public static final class AlbumViewCompanion {
            private AlbumViewCompanion() {
            }

            public AlbumViewCompanion(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }

            public final String getQuery() {
                return AlbumViewCursor.getQuery();
            }
        }

        static {
            Class cls = Album.class;
            StringBuilder sb = new StringBuilder();
            CursorFieldMapper.appendColumns(cls, "album", sb);
            sb.append(", \n");
            CursorFieldMapper.appendColumns(Photo.class, "cover", sb);
            sb.append(", \n");
            CursorFieldMapper.appendColumns(RecordLabel.class, "label", sb);
            StringBuilder downloadedPart = sb.append(",\n (select count(*) from AlbumsTracksLinks link ").append("    left join Tracks track on link.child = track._id ").append("    where link.parent = album._id ");
            DownloadState downloadState = DownloadState.SUCCESS;
            StringBuilder availablePart = downloadedPart.append("        and track.downloadState == " + downloadState.ordinal() + ") as downloadedTracks\n").append(",\n (select count(*) from AlbumsTracksLinks link ").append("    left join Tracks track on link.child = track._id ").append("    where link.parent = album._id ");
            MusicTrack.TrackPermission trackPermission = MusicTrack.TrackPermission.AVAILABLE;
            String columns = availablePart.append("        and track.trackPermission = " + trackPermission.ordinal() + ") as availableTracks\n").append(",\n (select count(*) from AlbumsTracksLinks link ").append("    left join Tracks track on link.child = track._id ").append("    where link.parent = album._id ").append("        and track.trackPermission = " + trackPermission.ordinal() + " \n").append("        and track.downloadState <> " + downloadState.ordinal() + ") as toDownloadTracks").toString();
            Intrinsics.checkNotNullExpressionValue(columns, "StringBuilder().apply(builderAction).toString()");
            albumColumns = columns;
            // Both joins are left joins, so albums lacking a cover or a label still appear. The
            // trailing newline lets callers append their own join and where lines directly.
            query = "select " + albumColumns + "\n from Albums album\nleft join Photos cover on cover._id = album.cover\nleft join RecordLabels label on label._id = album.recordLabel\n";
        }

        public static final String getQuery() {
            return query;
        }

        /**
         * The cover and label are created before populating so their getters return objects for
         * populateFields to fill. A new AlbumView is built for every row.
         */
        @Override
        public AlbumView readRow(Cursor cursor) {
            Intrinsics.checkNotNullParameter(cursor, "cursor");
            AlbumView albumView = new AlbumView();
            albumView.setCover(new Photo());
            albumView.setRecordLabel(new RecordLabel());
            CursorFieldMapper.populateFields(cursor, albumView, this.albumFields);
            CursorFieldMapper.populateFields(cursor, albumView.getCover(), this.coverFields);
            CursorFieldMapper.populateFields(cursor, albumView.getRecordLabel(), this.labelFields);
            albumView.setDownloadedTracks(cursor.getInt(this.downloadedTracksIndex));
            albumView.setAvailableTracks(cursor.getInt(this.availableTracksIndex));
            albumView.setToDownloadTracks(cursor.getInt(this.toDownloadTracksIndex));
            return albumView;
        }
    }

    /**
     * Uses the same mapping as AlbumViewCursor without the record label, producing
     * AlbumListItemView rows.
     */
    private static final class AlbumListItemCursor extends CursorBackedList<AlbumListItemView> {
        public static final AlbumListItemCompanion companion = new AlbumListItemCompanion(null);
        private static final String albumColumns;
        private static final String query;
        private final Field[] albumFields;
        private final Field[] coverFields;
        private final int downloadedTracksIndex;
        private final int availableTracksIndex;
        private final int toDownloadTracksIndex;

        public AlbumListItemCursor(Cursor cursor) {
            super(cursor);
            Intrinsics.checkNotNullParameter(cursor, "cursor");
            Field[] albumFieldArray = CursorFieldMapper.mapCursorForRowType(cursor, AlbumListItemView.class, "album");
            Intrinsics.checkNotNullExpressionValue(albumFieldArray, "mapCursorForRowType(curs…iew::class.java, \"album\")");
            this.albumFields = albumFieldArray;
            Field[] coverFieldArray = CursorFieldMapper.mapCursorForRowType(cursor, Photo.class, "cover");
            Intrinsics.checkNotNullExpressionValue(coverFieldArray, "mapCursorForRowType(curs…oto::class.java, \"cover\")");
            this.coverFields = coverFieldArray;
            this.downloadedTracksIndex = cursor.getColumnIndex("downloadedTracks");
            this.availableTracksIndex = cursor.getColumnIndex("availableTracks");
            this.toDownloadTracksIndex = cursor.getColumnIndex("toDownloadTracks");
        }

        public static final class AlbumListItemCompanion {
            private AlbumListItemCompanion() {
            }

            public AlbumListItemCompanion(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }

            public final String getQuery() {
                return AlbumListItemCursor.getQuery();
            }
        }

        static {
            // Produces the same column text as AlbumViewCursor minus the label columns and join,
            // so the three track-count aliases mean the same thing in both cursors.
            Class cls = Album.class;
            StringBuilder sb = new StringBuilder();
            CursorFieldMapper.appendColumns(cls, "album", sb);
            sb.append(", \n");
            CursorFieldMapper.appendColumns(Photo.class, "cover", sb);
            StringBuilder downloadedPart = sb.append(",\n (select count(*) from AlbumsTracksLinks link ").append("    left join Tracks track on link.child = track._id ").append("    where link.parent = album._id ");
            DownloadState downloadState = DownloadState.SUCCESS;
            StringBuilder availablePart = downloadedPart.append("        and track.downloadState == " + downloadState.ordinal() + ") as downloadedTracks\n").append(",\n (select count(*) from AlbumsTracksLinks link ").append("    left join Tracks track on link.child = track._id ").append("    where link.parent = album._id ");
            MusicTrack.TrackPermission trackPermission = MusicTrack.TrackPermission.AVAILABLE;
            String columns = availablePart.append("        and track.trackPermission = " + trackPermission.ordinal() + ") as availableTracks\n").append(",\n (select count(*) from AlbumsTracksLinks link ").append("    left join Tracks track on link.child = track._id ").append("    where link.parent = album._id ").append("        and track.trackPermission = " + trackPermission.ordinal() + " \n").append("        and track.downloadState <> " + downloadState.ordinal() + ") as toDownloadTracks").toString();
            Intrinsics.checkNotNullExpressionValue(columns, "StringBuilder().apply {\n…\n            }.toString()");
            albumColumns = columns;
            // The trailing newline lets the list methods append their join, where, order and
            // paging lines directly.
            query = "select " + albumColumns + "\n from Albums album\nleft join Photos cover on cover._id = album.cover\n";
        }

        public static final String getQuery() {
            return query;
        }

        /**
         * The cover is attached before populating so the cover fields have an object to fill. The
         * three counts are read by the indexes resolved in the constructor.
         */
        @Override
        public AlbumListItemView readRow(Cursor cursor) {
            Intrinsics.checkNotNullParameter(cursor, "cursor");
            AlbumListItemView albumListItemView = new AlbumListItemView();
            albumListItemView.setCover(new Photo());
            CursorFieldMapper.populateFields(cursor, albumListItemView, this.albumFields);
            CursorFieldMapper.populateFields(cursor, albumListItemView.getCover(), this.coverFields);
            albumListItemView.setDownloadedTracks(cursor.getInt(this.downloadedTracksIndex));
            albumListItemView.setAvailableTracks(cursor.getInt(this.availableTracksIndex));
            albumListItemView.setToDownloadTracks(cursor.getInt(this.toDownloadTracksIndex));
            return albumListItemView;
        }
    }
}

/*
 * Reads and updates artist rows in the local database by building raw SQL strings and wrapping the
 * resulting cursors in CursorBackedList subclasses. Most view readers start from the shared select
 * held by ArtistViewCursor, which is artist columns plus avatar photo columns with Photos
 * left-joined. They then add a join on the link table that linkTableName picks from the id's type
 * and filter by link.parent. Liked state is one bit in the flags column: setFlag and setLiked
 * change it with bitwise updates, and the liked lists and counts test the same bit through
 * FlagUtils.toMask. Lists of plain Artist objects are mapped by CursorObjectMapper with this dao
 * passed in.
 */
package unnamed;

import kotlin.collections.ArraysKt;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.database.Cursor;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collection;

import ru.pelraro.moosic.api.model.GsonArtist;
import ru.pelraro.moosic.model.entities.AlbumId;
import ru.pelraro.moosic.model.entities.Artist;
import ru.pelraro.moosic.model.entities.ArtistId;
import ru.pelraro.moosic.model.entities.ArtistView;
import ru.pelraro.moosic.model.entities.GenreBlockId;
import ru.pelraro.moosic.model.entities.HomeMusicPage;
import ru.pelraro.moosic.model.entities.PersonId;
import ru.pelraro.moosic.model.entities.Photo;
import ru.pelraro.moosic.model.entities.PlaylistId;
import ru.pelraro.moosic.model.entities.SearchQuery;
import ru.pelraro.moosic.model.entities.SpecialProjectBlockId;
import ru.pelraro.moosic.model.entities.TrackId;
import ru.pelraro.moosic.model.entities.links.HomePageArtistLink;
import ru.pelraro.moosic.model.types.EntityId;
import ru.pelraro.moosic.model.types.LinkedObject;
import ru.pelraro.moosic.model.types.RecommendedArtists;

public final class ArtistDao extends ServerBasedEntityRepository<GsonArtist, ArtistId, Artist> {
    /**
     * Maps each row of a query built on baseQuery to an ArtistView whose avatar is filled from the
     * photo columns of the same row.
     */
    private static final class ArtistViewCursor extends CursorBackedList<ArtistView> {
        /**
         * Single holder through which the rest of the dao reads the column list and base query
         * built once in the static block.
         */
        public static final Queries queries = new Queries(null);
        private static final String artistColumns;
        private static final String baseQuery;
        private final Field[] artistFields;
        private final Field[] photoFields;

        public static final class Queries {
            private Queries() {
            }

            public Queries(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }

            public final String getArtistColumns() {
                return artistColumns;
            }

            public final String getBaseQuery() {
                return baseQuery;
            }
        }

        static {
            // Runs once per class load. The column text is artist fields, a comma and newline,
            // then photo fields, so the artist and photo prefixes in one select line up with the
            // two mapFields calls in the constructor.
            Class artistClass = Artist.class;
            StringBuilder stringBulder = new StringBuilder();
            CursorFieldMapper.appendFields(artistClass, "artist", stringBulder);
            stringBulder.append(",\n");
            CursorFieldMapper.appendFields(Photo.class, "photo", stringBulder);
            String fieldToString = stringBulder.toString();
            Intrinsics.checkNotNullExpressionValue(fieldToString, "run {\n                va….toString()\n            }");
            artistColumns = fieldToString;

            // The join is a left join, so an artist whose avatar matches no Photos row still
            // yields a row, with null photo columns.
            baseQuery = "select " + artistColumns + "\nfrom Artists artist\n" +
                    "left join Photos photo on photo._id = artist.avatar\n";
        }

        public ArtistViewCursor(Cursor cursor) {
            super(cursor);
            Intrinsics.checkNotNullParameter(cursor, "cursor");
            // Field arrays are resolved once per cursor from its column names and prefixes, then
            // reused by readRow for every row instead of being looked up again.
            Field[] artistFields = CursorFieldMapper.mapFields(cursor, ArtistView.class, "artist");
            Intrinsics.checkNotNullExpressionValue(artistFields, "mapCursorForRowType(curs…ew::class.java, \"artist\")");
            this.artistFields = artistFields;
            Field[] photoFields = CursorFieldMapper.mapFields(cursor, Photo.class, "photo");
            Intrinsics.checkNotNullExpressionValue(photoFields, "mapCursorForRowType(curs…oto::class.java, \"photo\")");
            this.photoFields = photoFields;
        }

        @Override
        public ArtistView readRow(Cursor cursor) {
            Intrinsics.checkNotNullParameter(cursor, "cursor");
            // A fresh ArtistView is built per row, and its avatar object receives the photo
            // columns; the artist columns and the photo columns land in separate objects.
            ArtistView artistView = new ArtistView();
            CursorFieldMapper.fillFields(cursor, artistView, this.artistFields);
            CursorFieldMapper.fillFields(cursor, artistView.getAvatar(), this.photoFields);
            return artistView;
        }
    }

    public ArtistDao(MusicDatabase appData) {
        super(appData, Artist.class);
        Intrinsics.checkNotNullParameter(appData, "appData");
    }

    /**
     * Picks the link table whose parent column holds ids of the given type. Any other type throws
     * IllegalArgumentException while the SQL string is still being built, so queryLinked,
     * countLinked and getLinkedArtists fail before any query runs.
     */
    private final String linkTableName(EntityId entityId) {
        String str;
        if (entityId instanceof TrackId) {
            str = "TracksArtistsLinks";
        } else if (entityId instanceof ArtistId) {
            str = "ArtistsArtistsLinks";
        } else if (entityId instanceof PersonId) {
            str = "PersonsArtistLinks";
        } else if (entityId instanceof AlbumId) {
            str = "AlbumsArtistsLinks";
        } else if (entityId instanceof PlaylistId) {
            str = "PlaylistsArtistsLinks";
        } else if (entityId instanceof SpecialProjectBlockId) {
            str = "SpecialBlockArtistLink";
        } else if (entityId instanceof GenreBlockId) {
            str = "GenreBlockArtistLink";
        } else if (entityId instanceof SearchQuery) {
            str = "SearchQueriesArtistsLinks";
        } else if (entityId instanceof RecommendedArtists) {
            str = "RecommendationArtistsLinks";
        } else {
            throw new IllegalArgumentException("Unsupported entity " + entityId);
        }
        return str;
    }

    /**
     * Applies defaults by mask bit before delegating. Bit 2 clears the filter, bit 4 sets the
     * position to 0 and bit 8 drops the limit. For example, mask 14 yields an unfiltered, unpaged
     * list.
     */
    public static CursorBackedList queryLinkedDefault(ArtistDao artistDao, EntityId entityId, String str, int i, Integer num, int mask, Object obj) {
        if ((mask & 2) != 0) {
            str = null;
        }
        if ((mask & 4) != 0) {
            i = 0;
        }
        if ((mask & 8) != 0) {
            num = null;
        }
        return artistDao.queryLinked(entityId, str, i, num);
    }

    /**
     * Builds baseQuery, then the link join, the parent condition, an optional filter, the ordering
     * and an optional page, in that order. The filter text must come after the where clause and
     * before order by, and order by must come before limit.
     */
    public CursorBackedList<ArtistView> queryLinked(EntityId entityId, String str, int position, Integer limit) {
        Intrinsics.checkNotNullParameter(entityId, "entityId");
        StringBuilder stringBuilder = new StringBuilder(ArtistViewCursor.queries.getBaseQuery());
        stringBuilder.append("left join " + linkTableName(entityId) + " link on link.child = artist._id\n");
        stringBuilder.append("where link.parent = " + entityId.get_id() + "\n");
        // With no filter, no clause is added and null is passed as the selection arguments.
        // Otherwise appendFilter adds a condition on artist.searchIndex and returns the arguments
        // bound to it.
        String[] formatFilterQuery = str != null ? CursorFieldMapper.appendFilter(stringBuilder, str, false, "artist.searchIndex") : null;
        stringBuilder.append("order by link.position asc\n");
        // The position is only used together with a limit. For example, limit 20 and position 40
        // append "limit 20 offset 40", and without a limit the position is ignored.
        if (limit != null) {
            stringBuilder.append("limit " + limit + " offset " + position + "\n");
        }
        Cursor rawQuery = getDatabase().rawQuery(stringBuilder.toString(), formatFilterQuery);
        Intrinsics.checkNotNullExpressionValue(rawQuery, "cursor");
        return new ArtistViewCursor(rawQuery);
    }

    /**
     * Bit 2 of the mask replaces the filter with an empty string, because countLinked requires a
     * non-null filter.
     */
    public static int countLinkedDefault(ArtistDao artistDao, EntityId entityId, String filter, int i, Object obj) {
        if ((i & 2) != 0) {
            filter = "";
        }
        return artistDao.countLinked(entityId, filter);
    }

    /**
     * Counts the same rows queryLinked would return for the same id and filter, without ordering
     * or paging, so a caller can size a list.
     */
    public int countLinked(EntityId entityId, String filter) {
        Intrinsics.checkNotNullParameter(entityId, "entityId");
        Intrinsics.checkNotNullParameter(filter, "filter");
        StringBuilder stringBuilder = new StringBuilder("select count(*) from Artists artist\n");
        stringBuilder.append("left join " + linkTableName(entityId) + " link on link.child = artist._id\n");
        stringBuilder.append("where link.parent = " + entityId.get_id() + "\n");
        String[] formatFilterQuery = CursorFieldMapper.appendFilter(stringBuilder, filter, false, "artist.searchIndex");
        Intrinsics.checkNotNullExpressionValue(formatFilterQuery, "formatFilterQuery(sql, f…lse,\"artist.searchIndex\")");
        // The arguments returned by appendFilter are copied into a fresh array and passed as the
        // bound values for the filter placeholders.
        return CursorFieldMapper.countRows(getDatabase(), stringBuilder.toString(), Arrays.copyOf(formatFilterQuery, formatFilterQuery.length));
    }

    /**
     * Starts from HomeMusicPagesArtistsLinks and left-joins artists and photos, so the rows follow
     * the page's link entries. The three column lists carry the artist, link and photo prefixes
     * that HomeArtistCursor maps back, and at most 10 rows are returned in no stated order.
     */
    public CursorBackedList<LinkedObject<HomeMusicPage, ArtistView, ArtistId>> getHomePageArtists(HomeMusicPage page) {
        Intrinsics.checkNotNullParameter(page, "page");
        StringBuilder sql = CursorFieldMapper.appendFields(Artist.class, "artist", new StringBuilder());
        StringBuilder ln = CursorFieldMapper.appendFields(HomePageArtistLink.class, "link", new StringBuilder());
        StringBuilder ln2 = CursorFieldMapper.appendFields(Photo.class, "photo", new StringBuilder());
        long _id = page.get_id();
        Cursor rawQuery = getDatabase().rawQuery("select " + sql + ",\n   " + ln + ",\n   " + ln2 + "\nfrom HomeMusicPagesArtistsLinks link\nleft join Artists artist on artist._id = link.child\nleft join Photos photo on photo._id = artist.avatar\nwhere link.parent = " + _id + "\nlimit 10", null);
        return new HomeArtistCursor(rawQuery);
    }

    /**
     * Unlike queryLinked, there is no ordering and no filter. The limit clause begins with a
     * newline because the where condition has none, and the offset is added only when both the
     * limit and the offset are non-null.
     */
    public CursorBackedList<ArtistView> getSearchQueryArtists(SearchQuery searchQuery, Integer offset, Integer limit) {
        Intrinsics.checkNotNullParameter(searchQuery, "searchQuery");
        StringBuilder baseQuery = new StringBuilder(ArtistViewCursor.queries.getBaseQuery() +
                "left join SearchQueriesArtistsLinks link on link.child = artist._id\nwhere link.parent = " + searchQuery.get_id());
        if (limit != null) {
            baseQuery = baseQuery.append("\nlimit " + limit + (offset != null ? " offset " + offset : ""));
        }
        Cursor rawQuery = getDatabase().rawQuery(baseQuery.toString(), null);
        Intrinsics.checkNotNullExpressionValue(rawQuery, "cursor");
        return new ArtistViewCursor(rawQuery);
    }

    /** The artist with its view columns (avatar, counters), or null when the id is unknown. */
    public final ArtistView getArtistView(ArtistId id) {
        // The id is passed as a bound argument here, while getViewById puts the id straight into
        // the SQL text. Both read only the first row.
        Cursor cursor = getDatabase().rawQuery(ArtistViewCursor.queries.getBaseQuery() + "where artist._id = ?", new String[] {String.valueOf(id.get_id())});
        return new ArtistViewCursor(cursor).first();
    }

    /**
     * Selects a.* with a null column prefix for CursorObjectMapper. getLikedArtists instead lists
     * columns under alias "a" and passes that same alias.
     */
    public CursorBackedList<Artist> getTrackArtists(TrackId track) {
        Intrinsics.checkNotNullParameter(track, "track");
        Cursor rawQuery = getDatabase().rawQuery("select a.*\nfrom Artists a\nleft join ArtistsTracksLinks link on link.parent = a._id\nwhere link.child = " + track.get_id(), null);
        Intrinsics.checkNotNullExpressionValue(rawQuery, "db.rawQuery(sql, null)");
        return new CursorObjectMapper(rawQuery, null, this);
    }

    public CursorBackedList<Artist> getByServerIds(Collection<GsonArtist> usersArtists) {
        Intrinsics.checkNotNullParameter(usersArtists, "usersArtists");
        // ApiIdQuoter turns each GsonArtist into an entry of the in-list that is matched against
        // the serverId column.
        Cursor rawQuery = getDatabase().rawQuery(getSelectQuery() + "\nwhere serverId in (" +
                SequenceUtilsKt2.mapCollection(usersArtists, ApiIdQuoter.INSTANCE) + ")", null);
        Intrinsics.checkNotNullExpressionValue(rawQuery, "db.rawQuery(sql, null)");
        return new CursorObjectMapper(rawQuery, null, this);
    }

    public CursorBackedList<Artist> getLikedArtists() {
        StringBuilder columns = CursorFieldMapper.appendFields(Artist.class, "a", new StringBuilder());
        // Rows qualify when the LIKED bit is set, whatever the other bits hold.
        int maskValue = FlagUtils.toMask(Artist.Flags.LIKED);
        Cursor rawQuery = getDatabase().rawQuery("select " + columns + "\nfrom Artists a\nwhere a.flags & " + maskValue + " <> 0", null);
        Intrinsics.checkNotNullExpressionValue(rawQuery, "db.rawQuery(sql, null)");
        return new CursorObjectMapper(rawQuery, "a", this);
    }

    /**
     * Lists liked artists, newest first by addedAt, with _id descending as a tie-break so rows
     * with equal times keep a fixed order across pages. The offset applies only when a limit is
     * given.
     */
    public CursorBackedList<ArtistView> getLikedArtistsView(boolean needDownloadedTracks, int offset, Integer limit) {
        String fields = "select " + ArtistViewCursor.queries.getArtistColumns() + "\n";
        if (needDownloadedTracks) {
            // Correlated subquery counting this artist's tracks whose downloadState equals the
            // SUCCESS ordinal. Stored states must therefore match the enum's declaration order,
            // and reordering DownloadState constants would change which tracks count.
            fields += ", (select count(*) from TracksArtistsLinks l join Tracks t on l.parent = t._id" +
                    " where l.child = artist._id and t.downloadState = " + DownloadState.SUCCESS.ordinal() + ") downloadedTracks\n";
        }
        String str2 = fields + "from Artists artist\n" +
                "left join Photos photo on photo._id = artist.avatar\n" +
                "where artist.flags & " + FlagUtils.toMask(Artist.Flags.LIKED) + " <> 0\n";
        // Only in this mode do artists need at least one downloaded track to be listed.
        if (needDownloadedTracks) {
            str2 = str2 + "\tand downloadedTracks > 0\n";
        }
        String str3 = str2 + "order by artist.addedAt desc, artist._id desc\n";
        if (limit != null) {
            str3 = str3 + "limit " + limit + " offset " + offset + "\n";
        }
        Cursor rawQuery = getDatabase().rawQuery(str3, null);
        Intrinsics.checkNotNullExpressionValue(rawQuery, "cursor");
        return new ArtistViewCursor(rawQuery);
    }

    /**
     * Same join as queryLinked, but with no filter or ordering. An offset is written only when a
     * limit is also present.
     */
    public CursorBackedList<ArtistView> getLinkedArtists(EntityId entityId, Integer offset, Integer limit) {
        Intrinsics.checkNotNullParameter(entityId, "entityId");
        String sql = ArtistViewCursor.queries.getBaseQuery() +
                "left join " + linkTableName(entityId) + " link on link.child = artist._id\n" +
                "where link.parent = " + entityId.get_id() + "\n";
        if (limit != null) {
            sql = sql + "limit " + limit + "\n";
            if (offset != null) {
                sql = sql + "offset " + offset + "\n";
            }
        }
        Cursor rawQuery = getDatabase().rawQuery(sql, null);
        Intrinsics.checkNotNullExpressionValue(rawQuery, "cursor");
        return new ArtistViewCursor(rawQuery);
    }

    /**
     * Counts the rows getLikedArtistsView would return for the same flag, ignoring paging.
     */
    public int countLiked(boolean needDownloadedTracks) {
        String sql = "select ";
        sql += "count(*)";
        if (needDownloadedTracks) {
            sql += ",\n(select count(*) from TracksArtistsLinks l join Tracks t on l.parent = t._id where l.child = artist._id and t.downloadState = " + DownloadState.SUCCESS.ordinal() + ") downloadedTracks";
        }
        sql += "\nfrom Artists artist";
        sql += "\nwhere artist.flags & " + FlagUtils.toMask(Artist.Flags.LIKED) + " <> 0";
        if (needDownloadedTracks) {
            sql += " and downloadedTracks > 0";
        }
        return CursorFieldMapper.countRows(getDatabase(),sql);
    }

    public boolean existsForTrack(TrackId track) {
        Intrinsics.checkNotNullParameter(track, "track");
        // trimIndent removes the shared leading whitespace of the text block before the query is
        // run. The query returns at most one row for the track.
        String splitLines = StringsKt.trimIndent("\n            select 1\n            from TracksArtistsLinks l\n            left join Artists a on l.child=a._id\n            where l.parent = " + track.get_id() + "\n            limit 1\n        ");
        return CursorFieldMapper.countRows(getDatabase(),splitLines) > 0;
    }

    public ArtistView getByArtistId(ArtistId artistId) {
        Intrinsics.checkNotNullParameter(artistId, "artistId");
        return getViewById(artistId.get_id());
    }

    /**
     * Builds an ArtistView from the first row of baseQuery filtered by _id.
     */
    public ArtistView getViewById(long j) {
        Cursor rawQuery = getDatabase().rawQuery(ArtistViewCursor.queries.getBaseQuery() + "where artist._id = " + j, null);
        Intrinsics.checkNotNullExpressionValue(rawQuery, "cursor");
        return new ArtistViewCursor(rawQuery).first();
    }

    public CursorBackedList<ArtistView> getByIds(long[] id) {
        Intrinsics.checkNotNullParameter(id, "id");
        // The ids are joined into the in-list text, and rows come back in whatever order the
        // database yields.
        Cursor rawQuery = getDatabase().rawQuery(ArtistViewCursor.queries.getBaseQuery() + "where artist._id in (" + SequenceUtilsKt2.toSequence(ArraysKt.asIterable(id)) + ")", null);
        Intrinsics.checkNotNullExpressionValue(rawQuery, "cursor");
        return new ArtistViewCursor(rawQuery);
    }

    public void setFlag(ArtistId artistId, Artist.Flags flags, boolean value) {
        Intrinsics.checkNotNullParameter(artistId, "artistId");
        Intrinsics.checkNotNullParameter(flags, "flag");
        // A call on the main thread is only reported to CrashReporter; the update still runs on
        // that thread.
        if (PriorityExecutors.isMainThread()) {
            CrashReporter.INSTANCE.recordCrash(new Exception("Do not lock UI thread!"));
        }
        // Example with mask 4 (binary 100) and flags 7: setting gives 7 | 4 = 7, while clearing
        // ANDs with ~4 = -5 and gives 3, so only that bit changes.
        int m = FlagUtils.toMask(flags);

        String str;
        if (value) {
            str = "update Artists set flags = flags | " + m + " where _id = " + artistId.get_id();
        } else {
            // clearing the flag: AND with the inverted mask
            str = "update Artists set flags = flags & " + ~m + " where _id = " + artistId.get_id();
        }
        getDatabase().execSQL(str);
    }

    public void setLiked(ArtistId artistId) {
        Intrinsics.checkNotNullParameter(artistId, "artistId");
        if (PriorityExecutors.isMainThread()) {
            CrashReporter.INSTANCE.recordCrash(new Exception("Do not lock UI thread!"));
        }
        // Sets the LIKED bit and stamps addedAt in one statement, and addedAt is what
        // getLikedArtistsView sorts by, so a newly liked artist lists first.
        getDatabase().execSQL("update Artists set flags = flags | " + FlagUtils.toMask(Artist.Flags.LIKED) + ",addedAt=" + App2.getTimeSource().getCurrentTime() + " where _id = " + artistId.get_id());
    }

    @Override
    public Artist createEmpty() {
        return new Artist(0, 1, null);
    }

    /**
     * Returns the same fresh Artist that createEmpty builds, typed as Object.
     */
    public Object newEntity() {
        return createEmpty();
    }
}

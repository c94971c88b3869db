/*
 * Reads and updates Person rows by building raw SQL text, running it on the repository's database
 * and wrapping the cursor in a list type that maps each row to an entity. The listener queries
 * join Persons to a link table whose parent column holds the owning entity's id and whose child
 * column holds the person's id. The nested PersonViewCursor holds the shared select text, built
 * once in a static block, and fills a PersonView with its avatar and cover photos.
 */
package unnamed;

import ru.pelraro.moosic.api.model.GsonPerson;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.database.Cursor;

import java.lang.reflect.Field;
import java.util.Arrays;

import ru.pelraro.moosic.api.model.GsonUserTrack;
import ru.pelraro.moosic.model.entities.Album;
import ru.pelraro.moosic.model.entities.AlbumId;
import ru.pelraro.moosic.model.entities.Artist;
import ru.pelraro.moosic.model.entities.ArtistId;
import ru.pelraro.moosic.model.entities.HomeMusicPage;
import ru.pelraro.moosic.model.entities.MusicTrack;
import ru.pelraro.moosic.model.entities.Person;
import ru.pelraro.moosic.model.entities.PersonId;
import ru.pelraro.moosic.model.entities.PersonLastListenTrackListItemView;
import ru.pelraro.moosic.model.entities.PersonView;
import ru.pelraro.moosic.model.entities.Photo;
import ru.pelraro.moosic.model.entities.Playlist;
import ru.pelraro.moosic.model.entities.PlaylistId;
import ru.pelraro.moosic.model.types.EntityId;

public final class PersonDataSource extends ServerBasedEntityRepository<GsonPerson, PersonId, Person> {

    public PersonDataSource(MusicDatabase appData) {
        super(appData, Person.class);
    }

    /**
     * Artists, albums, playlists and home-music pages each have their own link table. Any other
     * type throws IllegalArgumentException, so countListeners and searchListeners reject it before
     * any SQL runs.
     */
    private final String getListenersLinkTable(EntityId entityId) {
        String linkTable;
        if (entityId instanceof Artist) {
            linkTable = "ArtistsListenersLinks";
        } else if (entityId instanceof Album) {
            linkTable = "AlbumsListenersLinks";
        } else if (entityId instanceof Playlist) {
            linkTable = "PlaylistsListenersLinks";
        } else if (entityId instanceof HomeMusicPage) {
            linkTable = "HomeMusicPagesPersonsLinks";
        } else {
            throw new IllegalArgumentException("Unsupported entity type in argument");
        }

        return linkTable;
    }

    @Override
    public Person createEmpty() {
        return new Person();
    }

    /**
     * Selects persons whose serverId belongs to the users of the given tracks. UserApiIdFormatter
     * turns each id into a quoted literal, and the mapped result's string form is pasted inside
     * the in list.
     */
    public final CursorBackedList<Person> getByUserTracks(GsonUserTrack[] usersTracks) {
        StringBuilder columns = CursorFieldMapper.appendFields(Person.class, "p", new StringBuilder());
        Query<String> userIds = SequenceUtilsKt2.mapArray(usersTracks, UserApiIdFormatter.instance);
        String sql = "select " + columns + "\nfrom Persons p \nwhere p.serverId in (" + userIds + ") \n";
        Cursor cursor = getDatabase().rawQuery(sql, null);
        // Rows are mapped with the prefix p, matching the alias used for the selected columns.
        return new CursorObjectMapper<>(cursor, "p", this);
    }

    /**
     * Lists the persons linked to a home-music page, each with the last track they listened to and
     * their avatar, in link order. The _id > 0 conditions drop rows with no person or track, even
     * though the joins are left joins. A limit of zero or less means no limit, and the offset is
     * then left out; e.g. limit 20, offset 40 appends limit 20 offset 40.
     */
    public final CursorBackedList<PersonLastListenTrackListItemView> listLastListenTracks(HomeMusicPage homeMusicPage, int offset, int limit) {
        StringBuilder avatarColumns = CursorFieldMapper.appendFields(Photo.class, "avatar", new StringBuilder());
        long pageId = homeMusicPage.get_id();
        String limitClause = limit > 0 ? "limit " + limit + " offset " + offset : "";
        // The aliases are the column names the returned cursor maps onto
        // PersonLastListenTrackListItemView fields, and the avatar columns carry the avatar prefix
        // its photo map uses.
        String sql = "select person._id personId, person.firstName personFirstName, person.lastName personLastName, track._id trackId, track.artistName artistName, track.name trackName, \ntrack.flags flags, \n" + avatarColumns + "\nfrom HomeMusicPagesPersonsLinks personLink\nleft join Persons person on person._id = personLink.child\nleft join Tracks track on track._id = person.lastListenTrack\nleft join Photos avatar on avatar._id = person.avatar\nwhere personLink.parent = " + pageId + " and track._id > 0 and person._id > 0\norder by personLink.position\n" + limitClause;
        Cursor cursor = getDatabase().rawQuery(sql, null);
        return new LastListenTrackViewCursor(cursor);
    }

    /**
     * For any other person the counts come from PersonsTracksLinks, and either way the first
     * mapped row of the result is returned.
     */
    public final PersonView getPersonViewById(long id) {
        // The current user's own person counts tracks by the MY flag
        String selectSql = id == App2.getProfileVersion().getPerson().get_id() ? PersonViewCursor.queries.flaggedSelect() : PersonViewCursor.queries.select();
        String sql = selectSql + "where p._id = " + id + "\n";
        Cursor cursor = getDatabase().rawQuery(sql, null);
        return new PersonViewCursor(cursor).first();
    }

    public final PersonView getPersonViewByPersonId(PersonId personId) {
        return getPersonViewById(personId.get_id());
    }

    /**
     * Sets or clears one flag bit in a person's flags column with a single update. A call on the
     * main thread is reported to CrashReporter as an exception, but the update still runs.
     */
    public final void setFlag(PersonId person, Person.Flags flag, boolean enable) {
        if (PriorityExecutors.isMainThread()) {
            CrashReporter.INSTANCE.recordCrash(new Exception("Do not lock UI thread!"));
        }

        int mask = FlagUtils.toMask(flag);
        String sql;
        if (enable) {
            sql = "update Persons set flags = flags | " + mask + " where _id = " + person.get_id();
        } else {
            // Inverts every bit, so the & keeps all other flags and clears only this one; e.g. a
            // mask of 4 becomes -5.
            mask ^= -1;
            sql = "update Persons set flags = flags & " + mask + " where _id = " + person.get_id();
        }

        getDatabase().execSQL(sql);
    }

    /**
     * Pages through an artist's listeners. Unlike the album and playlist variants, the limit is
     * always applied, and with no order by the row order is left to the database.
     */
    public final CursorBackedList<PersonView> listArtistListeners(ArtistId artist, int offset, int limit) {
        String sql = PersonViewCursor.queries.select() + "left join ArtistsListenersLinks l on p._id = l.child \nwhere l.parent = " + artist.get_id() + "\nlimit " + limit + " offset " + offset + "\n";
        Cursor cursor = getDatabase().rawQuery(sql, null);
        return new PersonViewCursor(cursor);
    }

    /**
     * Counts the persons linked to the entity that match the optional filter, and the inner join
     * skips links whose person row no longer exists. formatFilterQuery is given the builder and
     * the person.searchIndex column, and it returns the bind arguments used with the finished
     * text.
     */
    public final int countListeners(EntityId entityId, String filter) {
        String linkTable = this.getListenersLinkTable(entityId);
        StringBuilder sql = new StringBuilder();
        sql.append("select count(*)");
        sql.append(" from " + linkTable + " link ");
        sql.append("\n");
        sql.append("inner join Persons person");
        sql.append("\n");
        sql.append("on person._id = link.child");
        sql.append("\n");
        // The trailing space keeps whatever formatFilterQuery adds apart from the id.
        sql.append("where link.parent = " + entityId.get_id() + " ");
        String[] args = CursorFieldMapper.formatFilterQuery(sql, filter, false, "person.searchIndex");
        Intrinsics.checkNotNullExpressionValue(args, "formatFilterQuery(sql, f…lse,\"person.searchIndex\")");
        return CursorFieldMapper.queryCount(getDatabase(), sql.toString(), Arrays.copyOf(args, args.length));
    }

    /**
     * Lists a playlist's listeners in link position order. A null limit returns every listener,
     * and the offset is then left out.
     */
    public final CursorBackedList<PersonView> listPlaylistListeners(PlaylistId playlistId, Integer offset, Integer limit) {
        String limitClause = limit != null ? "limit " + limit + " offset " + offset + "\n" : "";
        String sql = PersonViewCursor.queries.select() + "left join PlaylistsListenersLinks l on p._id = l.child \nwhere l.parent = " + playlistId.get_id() + "\norder by l.position asc \n" + limitClause;
        Cursor cursor = getDatabase().rawQuery(sql, null);
        return new PersonViewCursor(cursor);
    }

    /**
     * Lists the entity's listeners that match the filter, in link position order. The order by and
     * limit text are added after formatFilterQuery so they follow its condition, and the args it
     * returns are bound when the query runs.
     */
    public final CursorBackedList<PersonView> searchListeners(EntityId entityId, String filter, Integer limit, Integer offset) {
        String linkTable = this.getListenersLinkTable(entityId);
        StringBuilder sql = new StringBuilder(PersonViewCursor.queries.select());
        sql.append("left join " + linkTable + " l on p._id = l.child \n");
        sql.append("where l.parent = " + entityId.get_id() + "\n");
        String[] args = CursorFieldMapper.formatFilterQuery(sql, filter, false, "p.searchIndex");
        Intrinsics.checkNotNullExpressionValue(args, "formatFilterQuery(sql, f…r, false,\"p.searchIndex\")");
        String limitClause = limit != null ? "limit " + limit + " offset " + offset : "";
        sql.append("order by l.position\n");
        sql.append(limitClause);
        Cursor cursor = getDatabase().rawQuery(sql.toString(), args);
        return new PersonViewCursor(cursor);
    }

    /**
     * Lists an album's listeners with no order by, and a null limit returns every row.
     */
    public final CursorBackedList<PersonView> listAlbumListeners(AlbumId albumId, Integer offset, Integer limit) {
        String limitClause = limit != null ? "limit " + limit + " offset " + offset + "\n" : "";
        String sql = PersonViewCursor.queries.select() + "left join AlbumsListenersLinks l on p._id = l.child \nwhere l.parent = " + albumId.get_id() + "\n" + limitClause;
        Cursor cursor = getDatabase().rawQuery(sql, null);
        return new PersonViewCursor(cursor);
    }

    /**
     * Maps PersonView rows whose columns carry three prefixes, p for the person and avatar and
     * cover for its photos, and holds the select text that the outer queries start from.
     */
    private static final class PersonViewCursor extends CursorBackedList<PersonView> {
        public static final PersonViewQueries queries = new PersonViewQueries(null);
        private static final String fromJoins = "from Persons p\n" + "left join Photos avatar on avatar._id = p.avatar\n" + "left join Photos cover on cover._id = p.cover\n";
        private static final String fullSelect;
        private static final String flaggedSelect;
        private static final String personColumns;
        private final Field[] avatarFields;
        private final Field[] coverFields;
        private final Field[] personFields;

        static {
            // Builds both select texts once. fullSelect counts a person's tracks through
            // PersonsTracksLinks, and it counts as downloaded those whose downloadState is SUCCESS
            // or FAIL. Both states go into the SQL as enum ordinals, so reordering DownloadState
            // changes what stored rows match.
            StringBuilder columnsBuilder = new StringBuilder();
            CursorFieldMapper.appendFields(Person.class, "p", columnsBuilder);
            columnsBuilder.append(",\n");
            CursorFieldMapper.appendFields(Photo.class, "avatar", columnsBuilder);
            columnsBuilder.append(",\n");
            CursorFieldMapper.appendFields(Photo.class, "cover", columnsBuilder);
            columnsBuilder.append(",\n");
            columnsBuilder.append("(select count(*) from PersonsTracksLinks where parent=p._id) p_tracks,");
            columnsBuilder.append("(select count(*) from PersonsTracksLinks l join Tracks t on t._id=l.child where l.parent=p._id and " + ("(t.downloadState=" + DownloadState.SUCCESS.ordinal() + " or t.downloadState=" + DownloadState.FAIL.ordinal() + ")") + ") p_downloadedTracks");
            String columns = columnsBuilder.toString();
            Intrinsics.checkNotNullExpressionValue(columns, "StringBuilder().apply(builderAction).toString()");
            personColumns = columns;
            fullSelect = "select " + personColumns + "\n" + fromJoins;
            // Same columns as above, but the track counts cover every track with the MY flag set
            // instead of following links.
            StringBuilder flaggedBuilder = new StringBuilder();
            flaggedBuilder.append("select \n\t");
            CursorFieldMapper.appendFields(Person.class, "p", flaggedBuilder);
            flaggedBuilder.append(",\n\t");
            CursorFieldMapper.appendFields(Photo.class, "avatar", flaggedBuilder);
            flaggedBuilder.append(",\n");
            CursorFieldMapper.appendFields(Photo.class, "cover", flaggedBuilder);
            flaggedBuilder.append(",\n");
            flaggedBuilder.append(" (select count(*) from Tracks where flags & " + FlagUtils.toMask(MusicTrack.Flags.MY) + " <> 0) p_tracks,\n");
            flaggedBuilder.append(" (select count(*) from Tracks where flags & " + FlagUtils.toMask(MusicTrack.Flags.MY) + " <> 0 and (" + ("downloadState=" + DownloadState.SUCCESS.ordinal() + " or downloadState=" + DownloadState.FAIL.ordinal()) + ")) p_downloadedTracks");
            flaggedBuilder.append("\n");
            flaggedBuilder.append(fromJoins);
            String flaggedQuery = flaggedBuilder.toString();
            Intrinsics.checkNotNullExpressionValue(flaggedQuery, "StringBuilder().apply(builderAction).toString()");
            flaggedSelect = flaggedQuery;
        }

        /**
         * Each field map comes from the cursor's column names for one prefix, matching the
         * prefixes the selects above use.
         */
        public PersonViewCursor(Cursor cursor) {
            super(cursor);
            Field[] mapCursorForRowType = CursorFieldMapper.mapCursorForRowType(cursor, PersonView.class, "p");
            Intrinsics.checkNotNullExpressionValue(mapCursorForRowType, "mapCursorForRowType(curs…sonView::class.java, \"p\")");
            this.personFields = mapCursorForRowType;
            Field[] mapCursorForRowType2 = CursorFieldMapper.mapCursorForRowType(cursor, Photo.class, "avatar");
            Intrinsics.checkNotNullExpressionValue(mapCursorForRowType2, "mapCursorForRowType(curs…to::class.java, \"avatar\")");
            this.avatarFields = mapCursorForRowType2;
            Field[] mapCursorForRowType3 = CursorFieldMapper.mapCursorForRowType(cursor, Photo.class, "cover");
            Intrinsics.checkNotNullExpressionValue(mapCursorForRowType3, "mapCursorForRowType(curs…oto::class.java, \"cover\")");
            this.coverFields = mapCursorForRowType3;
        }

        @Override
        public PersonView readRow(Cursor cursor) {
            Intrinsics.checkNotNullParameter(cursor, "cursor");
            PersonView data = new PersonView();
            CursorFieldMapper.readObjectFromCursor(cursor, data, this.personFields);
            CursorFieldMapper.readObjectFromCursor(cursor, data.getAvatar(), this.avatarFields);
            CursorFieldMapper.readObjectFromCursor(cursor, data.getCover(), this.coverFields);
            return data;
        }

        /**
         * Reached through the queries field, and both methods return the strings built in the
         * static block.
         */
        public static final class PersonViewQueries {
            private PersonViewQueries() {
            }

            public PersonViewQueries(DefaultConstructorMarker marker) {
                this();
            }

            public final String select() {
                return selectQuery();
            }

            public final String flaggedSelect() {
                return flaggedSelectQuery();
            }
        }

        public static final String selectQuery() {
            return fullSelect;
        }

        public static final String flaggedSelectQuery() {
            return flaggedSelect;
        }
    }

    public Object createEntityObject() {
        return createEmpty();
    }
}

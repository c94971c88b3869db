/*
 * Reads matched playlists of one type, page by page, through one SQL query built once in the
 * static block. The query joins each matched row with its playlist, the playlist's cover photo,
 * the row's avatar and carousel photos, and the playlist's owner, each block of columns under its
 * own alias. getMatchedPlaylists wraps the cursor in MatchedPlaylistViewCursor, which maps every
 * alias's columns to fields once and then fills one MatchedPlaylistView per row.
 * countMatchedPlaylists uses the same inner join and type filter as the query, so its total
 * matches the rows that paging walks through.
 */
package unnamed;

import android.database.Cursor;

import java.lang.reflect.Field;

import ru.pelraro.moosic.model.entities.MatchedPlaylistData;
import ru.pelraro.moosic.model.entities.MatchedPlaylistView;
import ru.pelraro.moosic.model.entities.Person;
import ru.pelraro.moosic.model.entities.Photo;

/**
 * Reads the matched playlists of one type, each joined with its playlist, its photos and its
 * playlist's owner, in the order they were stored.
 */
public final class MatchedPlaylistStorage {
    private static final String QUERY;

    static {
        StringBuilder sb = new StringBuilder("select ");
        // The playlist's own columns come first; PlaylistTracklistCursorBase reads them back in
        // super.readRow.
        sb.append(PlaylistDao.PlaylistTracklistCursorBase.getColumns()).append(",\n ");
        // Each alias passed here must match the alias used in the from and join clauses and the
        // prefix given to mapCursorForRowType in the cursor, or those fields are not found.
        CursorFieldMapper.appendColumns(MatchedPlaylistData.class, "m", sb).append(",\n ");
        CursorFieldMapper.appendColumns(Photo.class, "cover", sb).append(",\n ");
        CursorFieldMapper.appendColumns(Photo.class, "avatar", sb).append(",\n ");
        CursorFieldMapper.appendColumns(Photo.class, "carousel", sb).append(",\n ");
        CursorFieldMapper.appendColumns(Person.class, "owner", sb);
        // The inner join on Playlists drops matched rows whose playlist is absent, while the left
        // joins keep rows whose photo or owner is missing, with those columns coming back null.
        sb.append("\nfrom MatchedPlaylists m\n")
                .append("join Playlists p on p._id = m.playlist\n")
                .append("left join Photos cover on cover._id = p.cover\n")
                .append("left join Photos avatar on avatar._id = m.avatar\n")
                .append("left join Photos carousel on carousel._id = m.carouselCover\n")
                .append("left join Persons owner on owner._id = p.owner\n")
                .append("where m.type = ?\n")
                .append("order by m._id\n")
                .append("limit ? offset ?");
        QUERY = sb.toString();
    }

    private final MusicDatabase appData;

    public MatchedPlaylistStorage(MusicDatabase appData) {
        this.appData = appData;
    }

    public int countMatchedPlaylists(MatchedPlaylistData.MatchedPlaylistType type) {
        return CursorFieldMapper.queryCount(appData.getDb(),
                "select count(*) from MatchedPlaylists m join Playlists p on p._id = m.playlist where m.type = ?",
                String.valueOf(type.ordinal()));
    }

    /** A negative limit reads every row from offset on. */
    public CursorBackedList<MatchedPlaylistView> getMatchedPlaylists(MatchedPlaylistData.MatchedPlaylistType type, long offset, int limit) {
        // The arguments follow the order of the placeholders: the type's ordinal, then limit, then
        // offset. The type is compared by ordinal, so reordering the enum's constants changes
        // which rows match.
        Cursor cursor = appData.getDb().rawQuery(QUERY,
                new String[]{String.valueOf(type.ordinal()), String.valueOf(limit), String.valueOf(offset)});
        return new MatchedPlaylistViewCursor(cursor);
    }

    private static final class MatchedPlaylistViewCursor extends PlaylistDao.PlaylistTracklistCursorBase<MatchedPlaylistView> {
        private final Field[] dataFields;
        private final Field[] coverFields;
        private final Field[] avatarFields;
        private final Field[] carouselFields;
        private final Field[] ownerFields;

        MatchedPlaylistViewCursor(Cursor cursor) {
            super(cursor, MatchedPlaylistView.class);
            // Columns are mapped to fields once per cursor rather than once per row, because every
            // row has the same column layout.
            dataFields = CursorFieldMapper.mapCursorForRowType(cursor, MatchedPlaylistData.class, "m");
            coverFields = CursorFieldMapper.mapCursorForRowType(cursor, Photo.class, "cover");
            avatarFields = CursorFieldMapper.mapCursorForRowType(cursor, Photo.class, "avatar");
            carouselFields = CursorFieldMapper.mapCursorForRowType(cursor, Photo.class, "carousel");
            ownerFields = CursorFieldMapper.mapCursorForRowType(cursor, Person.class, "owner");
        }

        @Override
        protected MatchedPlaylistView createItem() {
            return new MatchedPlaylistView();
        }

        @Override
        public MatchedPlaylistView readRow(Cursor cursor) {
            // The base class creates the view through createItem and fills the playlist part
            // before the rest is added here.
            MatchedPlaylistView view = super.readRow(cursor);
            // The matched row is read into a temporary object, and only four of its values are
            // copied into the view.
            MatchedPlaylistData data = new MatchedPlaylistData();
            CursorFieldMapper.readObjectFromCursor(cursor, data, dataFields);
            view.setMatchedPlaylistType(data.getType());
            view.setMatchPercentage(data.getMatchPercentage());
            view.setCoverColor(data.getCoverColor());
            // A null author name becomes an empty string.
            view.setAuthorName(data.getAuthorName() == null ? "" : data.getAuthorName());
            // These calls fill the objects the view returns from its getters in place rather than
            // replacing them.
            CursorFieldMapper.readObjectFromCursor(cursor, view.getCover(), coverFields);
            CursorFieldMapper.readObjectFromCursor(cursor, view.getAuthorAvatar(), avatarFields);
            CursorFieldMapper.readObjectFromCursor(cursor, view.getCarouselCover(), carouselFields);
            CursorFieldMapper.readObjectFromCursor(cursor, view.getOwner(), ownerFields);
            return view;
        }
    }
}

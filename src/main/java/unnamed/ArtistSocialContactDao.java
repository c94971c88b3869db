/*
 * Reads artist social contacts from the database through EntityStorage. getContactsByArtist
 * appends a where clause on the artist column to the storage's select and maps the rows with
 * CursorObjectMapper. getContactViews runs a joined query of contacts and their avatar Photos,
 * ordered by position, and ContactViewCursor turns each row into an ArtistSocialContactView with
 * its avatar filled in. The join's column list and SQL text are built once, in a static
 * initializer.
 */
package unnamed;

import android.database.Cursor;

import java.lang.reflect.Field;

import ru.pelraro.moosic.model.entities.Artist;
import ru.pelraro.moosic.model.entities.ArtistId;
import ru.pelraro.moosic.model.entities.ArtistSocialContact;
import ru.pelraro.moosic.model.entities.ArtistSocialContactView;
import ru.pelraro.moosic.model.entities.Photo;

public final class ArtistSocialContactDao extends EntityStorage<ArtistSocialContact, ArtistSocialContact> {

    public ArtistSocialContactDao(MusicDatabase appData) {
        super(appData, ArtistSocialContact.class);
    }

    @Override
    public ArtistSocialContact createEmpty() {
        return new ArtistSocialContact();
    }

    public final CursorBackedList<ArtistSocialContact> getContactsByArtist(Artist artist) {
        // The artist id is concatenated into the SQL text, so rawQuery gets no bind arguments.
        String sql = getSelectQuery() + "\nwhere artist=" + artist.get_id();
        Cursor cursor = getDatabase().rawQuery(sql, null);
        return new CursorObjectMapper<>(cursor, null, this);
    }

    public final CursorBackedList<ArtistSocialContactView> getContactViews(ArtistId artist) {
        // The where and order by clauses follow the shared query's from clause, so QUERY must end
        // with the join and carry no where clause of its own.
        String sql = ContactViewCursor.companion.getQuery() + "\nwhere contact.artist = " + artist.get_id()
                + "\norder by contact.position";
        Cursor cursor = getDatabase().rawQuery(sql, null);
        return new ContactViewCursor(cursor);
    }

    public static final class ContactViewCursor extends CursorBackedList<ArtistSocialContactView> {

        public static final Companion companion = new Companion();
        private static final String COLUMNS;
        private static final String JOIN_CLAUSE;
        private static final String QUERY;
        /**
         * Column-to-field mappings are resolved once per cursor in the constructor and then reused
         * for every row that readRow reads.
         */
        private final Field[] contactFields;
        private final Field[] avatarFields;

        static {
            // The alias strings contact and avatar are passed again to mapCursorForRowType in the
            // constructor, so the two places must stay in step.
            Class<ArtistSocialContactView> contactType = ArtistSocialContactView.class;
            StringBuilder builder = new StringBuilder();
            CursorFieldMapper.appendColumns(contactType, "contact", builder);
            builder.append(",\n");
            CursorFieldMapper.appendColumns(Photo.class, "avatar", builder);
            COLUMNS = builder.toString();
            // A left join keeps contacts that have no matching Photos row.
            JOIN_CLAUSE = "ArtistsSocialContacts contact\nleft join Photos avatar on avatar._id=contact.avatar";
            QUERY = "select " + COLUMNS + "\n" + "from " + JOIN_CLAUSE;
        }

        public ContactViewCursor(Cursor cursor) {
            super(cursor);
            contactFields = CursorFieldMapper.mapCursorForRowType(cursor, ArtistSocialContactView.class, "contact");
            avatarFields = CursorFieldMapper.mapCursorForRowType(cursor, Photo.class, "avatar");
        }

        public static final String getBaseQuery() {
            return QUERY;
        }

        @Override
        public ArtistSocialContactView readRow(Cursor cursor) {
            ArtistSocialContactView view = new ArtistSocialContactView();
            CursorFieldMapper.readFields(cursor, view, contactFields);
            // Avatar columns are written into the object that getAvatar returns, not into a newly
            // created Photo.
            CursorFieldMapper.readFields(cursor, view.getAvatar(), avatarFields);
            return view;
        }

        public static final class Companion {

            private Companion() {
            }

            public final String getQuery() {
                return ContactViewCursor.getBaseQuery();
            }
        }
    }
}

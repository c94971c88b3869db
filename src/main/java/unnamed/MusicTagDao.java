/*
 * Repository for MusicTag rows that builds raw SQL and wraps the resulting cursors in lists.
 * MusicTagViewCursor supplies a shared select that joins each tag to its cover photo, with columns
 * prefixed by the aliases tag and photo; the by-id methods append a where clause to it. The
 * link-table queries map plain MusicTag rows through CursorObjectMapper, which also receives this
 * repository.
 */
package unnamed;

import kotlin.collections.ArraysKt;

import ru.pelraro.moosic.model.entities.MusicTagId;

import ru.pelraro.moosic.api.model.GsonTag;

import android.database.Cursor;

import java.lang.reflect.Field;

import ru.pelraro.moosic.model.entities.ArtistView;
import ru.pelraro.moosic.model.entities.MusicTag;
import ru.pelraro.moosic.model.entities.MusicTagView;
import ru.pelraro.moosic.model.entities.MusicUnit;
import ru.pelraro.moosic.model.entities.Photo;

public final class MusicTagDao extends ServerBasedEntityRepository<GsonTag, MusicTagId, MusicTag> {

    public MusicTagDao(MusicDatabase appData) {
        super(appData, MusicTag.class);
    }

    public final CursorBackedList<MusicTagView> queryByIds(long[] id) {
        // The ids go into the SQL text, inside an in (...) list, as the string form of the
        // sequence built from them. QUERY ends with a newline, so the where clause can follow it
        // directly.
        String query = new StringBuilder().append(MusicTagViewCursor.COMPANION.getQuery()).append("where tag._id in (").append(String.valueOf(SequenceUtilsKt2.toSequence(ArraysKt.asIterable(id)))).append(")").toString();
        Cursor cursor = this.getDatabase().rawQuery(query, (String[]) null);
        return new MusicTagViewCursor(cursor);
    }

    public final CursorBackedList<MusicTag> queryForArtist(ArtistView artistView) {
        StringBuilder fields = CursorFieldMapper.appendFields(MusicTag.class, "t", new StringBuilder());
        long artistId = artistView.get_id();
        // Reads tags through the artist link table in link position order, at most four. Columns
        // carry the prefix t so the mapper created with "t" can find them.
        String query = "select " + fields + "\nfrom ArtistsTagsLinks l \nleft join MusicTags t on t._id=l.child \nwhere l.parent=" + artistId + " \norder by l.position \nlimit 4 \n";
        Cursor cursor = this.getDatabase().rawQuery(query, (String[]) null);
        return new CursorObjectMapper<>(cursor, "t", this);
    }

    public final CursorBackedList<MusicTag> queryForMusicUnit(MusicUnit musicUnit) {
        // Selects t.* without prefixed aliases, so the mapper gets a null prefix and matches plain
        // column names.
        String query = "select t.*\nfrom MusicUnitsTagsLinks l \nleft join MusicTags t on t._id=l.child \nwhere l.parent = (" + musicUnit.get_id() + ") \n";
        Cursor cursor = this.getDatabase().rawQuery(query, (String[]) null);
        return new CursorObjectMapper<>(cursor, (String) null, this);
    }

    public final MusicTagView getViewById(long id) {
        String query = new StringBuilder().append(MusicTagViewCursor.COMPANION.getQuery()).append("where tag._id = ").append(id).toString();
        Cursor cursor = this.getDatabase().rawQuery(query, (String[]) null);
        return (new MusicTagViewCursor(cursor)).first();
    }

    public MusicTag createEmptyObject() {
        return this.createEmpty();
    }

    @Override
    public MusicTag createEmpty() {
        return new MusicTag();
    }

    private static final class MusicTagViewCursor extends CursorBackedList<MusicTagView> {

        public static final MusicTagViewCursor.Companion COMPANION = new MusicTagViewCursor.Companion();
        private static final String SELECT_PREFIX;
        private static final String QUERY;
        private final Field[] photoFields;
        private final Field[] tagFields;

        static {
            StringBuilder builder = new StringBuilder();
            CursorFieldMapper.appendFields(MusicTag.class, "tag", builder);
            builder.append(",\n");
            CursorFieldMapper.appendFields(Photo.class, "photo", builder);
            SELECT_PREFIX = builder.toString();
            // The left join keeps tags that have no cover; their photo columns then come back
            // null.
            QUERY = "select " + SELECT_PREFIX + "\nfrom MusicTags tag\n" + "left join Photos photo on photo._id = tag.cover\n";
        }

        public MusicTagViewCursor(Cursor cursor) {
            super(cursor);
            // Column-to-field mappings are worked out once per cursor and reused for every row.
            this.tagFields = CursorFieldMapper.mapCursorForRowType(cursor, MusicTagView.class, "tag");
            this.photoFields = CursorFieldMapper.mapCursorForRowType(cursor, Photo.class, "photo");
        }

        @Override
        public MusicTagView readRow(Cursor cursor) {
            MusicTagView view = new MusicTagView();
            CursorFieldMapper.bindFields(cursor, (Object) view, this.tagFields);
            // Photo columns are bound into the object returned by view.getCover(), not into a new
            // Photo.
            CursorFieldMapper.bindFields(cursor, (Object) view.getCover(), this.photoFields);
            return view;
        }

        public static final class Companion {
            private Companion() {
            }

            public final String getQuery() {
                return MusicTagViewCursor.QUERY;
            }
        }
    }
}

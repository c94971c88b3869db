/*
 * Server-backed entity repository for Genre that can also read genres joined with their icon
 * photos through one raw SQL query. getGenreViews builds that query, appending the photo columns
 * under an icon prefix. It wraps the resulting cursor in GenreViewCursor, which fills a GenreView
 * and its nested icon from each row. Column-to-field maps are built once per cursor.
 */
package unnamed;

import ru.pelraro.moosic.model.entities.GenreId;

import ru.pelraro.moosic.api.model.GsonGenre;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.database.Cursor;

import java.lang.reflect.Field;

import ru.pelraro.moosic.model.entities.Genre;
import ru.pelraro.moosic.model.entities.GenreView;
import ru.pelraro.moosic.model.entities.Photo;

public final class GenreDataSource extends ServerBasedEntityRepository<GsonGenre, GenreId, Genre> {

    public static final class GenreViewCursor extends CursorBackedList<GenreView> {

        private final Field[] genreViewFields;

        private final Field[] iconFields;

        public GenreViewCursor(Cursor cursor) {
            super(cursor);
            Intrinsics.checkNotNullParameter(cursor, "cursor");

            // Both maps are computed once for this cursor, so readRow only copies values: columns
            // with no prefix go to GenreView, and icon-prefixed ones go to Photo.
            genreViewFields = CursorFieldMapper.mapCursorForRowType(cursor, GenreView.class, null);
            iconFields = CursorFieldMapper.mapCursorForRowType(cursor, Photo.class, "icon");
        }

        @Override
        public GenreView readRow(Cursor cursor) {
            Intrinsics.checkNotNullParameter(cursor, "cursor");

            GenreView genreView = (GenreView) CursorFieldMapper.readObjectFromCursor(cursor, new GenreView(), genreViewFields);
            Intrinsics.checkNotNullExpressionValue(genreView, "readObjectFromCursor(cur…enreView(), mapGenreView)");
            // Fills the Photo object the GenreView already holds; the return value is ignored, so
            // the icon is written into that object.
            CursorFieldMapper.readObjectFromCursor(cursor, genreView.getIcon(), iconFields);
            return genreView;
        }
    }

    public GenreDataSource(MusicDatabase appData) {
        super(appData, Genre.class);
        Intrinsics.checkNotNullParameter(appData, "appData");
    }

    public final CursorBackedList<GenreView> getGenreViews() {
        // The left join keeps genres with no matching photo, and for those rows the icon columns
        // come back null.
        String sql = StringsKt.trimIndent("\n            select Genres.*, \n            "
                + CursorFieldMapper.appendSelectColumns(Photo.class, "icon", new StringBuilder())
                + "\n            from Genres\n            left join Photos icon on icon._id = icon\n        ");
        Cursor rawQuery = getDatabase().rawQuery(sql, null);
        Intrinsics.checkNotNullExpressionValue(rawQuery, "db.rawQuery(sql, null)");
        return new GenreViewCursor(rawQuery);
    }

    public Object newInstance() {
        return createEmpty();
    }

    @Override
    public Genre createEmpty() {
        return new Genre();
    }
}

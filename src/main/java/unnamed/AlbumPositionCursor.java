/*
 * Turns each row of a query over albums, their cover photos and link rows into a pair of a link
 * position and an album list item. The field arrays for the album and cover prefixes are resolved
 * once per cursor and reused for every row.
 */
package unnamed;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import android.database.Cursor;

import java.lang.reflect.Field;

import ru.pelraro.moosic.model.entities.AlbumListItemView;
import ru.pelraro.moosic.model.entities.Photo;

public final class AlbumPositionCursor extends CursorBackedList<Pair<? extends Integer, ? extends AlbumListItemView>> {
    private final Field[] albumFields;
    private final Field[] coverFields;

    AlbumPositionCursor(Cursor cursor) {
        super(cursor);
        Intrinsics.checkNotNullExpressionValue(cursor, "cursor");
        Field[] albumFieldArray = CursorFieldMapper.mapCursorForRowType(cursor, AlbumListItemView.class, "album");
        Intrinsics.checkNotNullExpressionValue(albumFieldArray, "mapCursorForRowType(curs…iew::class.java, \"album\")");
        this.albumFields = albumFieldArray;
        Field[] coverFieldArray = CursorFieldMapper.mapCursorForRowType(cursor, Photo.class, "cover");
        Intrinsics.checkNotNullExpressionValue(coverFieldArray, "mapCursorForRowType(curs…oto::class.java, \"cover\")");
        this.coverFields = coverFieldArray;
    }

    /**
     * The cover is attached before populating so that getCover() returns an object for the cover
     * fields to fill. The position is read from the link_position column, so the query must select
     * it.
     */
    @Override
    public Pair<Integer, AlbumListItemView> readRow(Cursor cursor) {
        Intrinsics.checkNotNullParameter(cursor, "cursor");
        AlbumListItemView albumListItemView = new AlbumListItemView();
        albumListItemView.setCover(new Photo());
        CursorFieldMapper.populateFields(cursor, albumListItemView, this.albumFields);
        CursorFieldMapper.populateFields(cursor, albumListItemView.getCover(), this.coverFields);
        return new Pair<>(Integer.valueOf(cursor.getInt(cursor.getColumnIndex("link_position"))), albumListItemView);
    }
}

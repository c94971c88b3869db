/*
 * Turns each row of a query cursor into a PersonLastListenTrackListItemView, filling the item's
 * own fields and then its nested avatar photo from columns prefixed with avatar. Both
 * column-to-field maps are built once in the constructor from the cursor's columns, and readRow
 * reuses them for every row.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.database.Cursor;

import java.lang.reflect.Field;

import ru.pelraro.moosic.model.entities.PersonLastListenTrackListItemView;
import ru.pelraro.moosic.model.entities.Photo;

public final class LastListenTrackViewCursor extends CursorBackedList<PersonLastListenTrackListItemView> {
    private final Field[] trackFields;
    private final Field[] avatarFields;

    LastListenTrackViewCursor(Cursor cursor) {
        super(cursor);

        Field[] mapCursorForRowType = CursorFieldMapper.mapCursorForRowType(cursor, PersonLastListenTrackListItemView.class, null);
        Intrinsics.checkNotNullExpressionValue(mapCursorForRowType, "mapCursorForRowType(curs…emView::class.java, null)");
        trackFields = mapCursorForRowType;
        Field[] mapCursorForRowType2 = CursorFieldMapper.mapCursorForRowType(cursor, Photo.class, "avatar");
        Intrinsics.checkNotNullExpressionValue(mapCursorForRowType2, "mapCursorForRowType(curs…to::class.java, \"avatar\")");
        avatarFields = mapCursorForRowType2;
    }

    @Override
    public PersonLastListenTrackListItemView readRow(Cursor cursor) {
        Object mapObj = CursorFieldMapper.readObjectFromCursor(cursor, new PersonLastListenTrackListItemView(), trackFields);
        Intrinsics.checkNotNullExpressionValue(mapObj, "readObjectFromCursor(cur…ckListItemView(), mapObj)");
        PersonLastListenTrackListItemView rowResult = (PersonLastListenTrackListItemView) mapObj;
        // The avatar is filled in place on the object the new item returns, so its columns need no
        // separate row object.
        CursorFieldMapper.readObjectFromCursor(cursor, rowResult.getAvatar(), avatarFields);
        return rowResult;
    }
}

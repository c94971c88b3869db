/*
 * List over a cursor of PlaylistShareData rows. The cursor's columns are mapped onto the entity's
 * fields once, in the constructor. readRow then fills one new PlaylistShareData per row from that
 * mapping.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.database.Cursor;

import java.lang.reflect.Field;

import ru.pelraro.moosic.model.entities.PlaylistShareData;

public final class PlaylistShareDataCursor extends CursorBackedList<PlaylistShareData> {
    private final Field[] fields;

    PlaylistShareDataCursor(final Cursor cursor) {
        super(cursor);
        Intrinsics.checkNotNullExpressionValue(cursor, "cursor");

        // Built once and reused by every readRow call, since all rows of a cursor share its
        // columns.
        final Field[] fields = CursorFieldMapper.mapCursorForRowType(cursor, PlaylistShareData.class, null);
        Intrinsics.checkNotNullExpressionValue(fields,
                "mapCursorForRowType(\n   \u2026       null\n            )"
        );
        this.fields = fields;
    }

    @Override
    public PlaylistShareData readRow(final Cursor cursor) {
        Intrinsics.checkNotNullParameter(cursor, "cursor");

        // Each call passes a new PlaylistShareData to be filled from the current row.
        Object row = CursorFieldMapper.readObjectFromCursor(cursor, new PlaylistShareData(), this.fields);
        Intrinsics.checkNotNullExpressionValue(row, "readObjectFromCursor(cur\u2026hareData(), mapShareData)");
        return (PlaylistShareData) row;
    }
}

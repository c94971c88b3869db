/*
 * Reads home music pages from the database on top of the shared entity storage, either as a list
 * sorted by the order column or as the first page whose ready flag is clear. Both queries extend
 * the base select query and pass the cursor, with this storage, to a cursor mapper.
 */
package unnamed;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import android.database.Cursor;

import ru.pelraro.moosic.model.entities.HomeMusicPage;
import ru.pelraro.moosic.model.entities.HomeMusicPageId;
import ru.pelraro.moosic.model.entities.MusicPage;

public final class HomePageDao extends EntityStorage<HomeMusicPageId, HomeMusicPage> {
    public HomePageDao(MusicDatabase appData) {
        super(appData, HomeMusicPage.class);
        Intrinsics.checkNotNullParameter(appData, "appData");
    }

    @Override
    public HomeMusicPage createEmpty() {
        return new HomeMusicPage();
    }

    public final CursorBackedList<HomeMusicPage> listPages() {
        // order is an SQL keyword, so the column name must be bracketed.
        String selectQuery = this.getSelectQuery() + "\norder by [order]";

        Cursor cursor = this.getDatabase().rawQuery(selectQuery, null);
        Intrinsics.checkNotNullExpressionValue(cursor, "cursor");
        // The cursor is handed to the returned list rather than read here.
        return new CursorObjectMapper<>(cursor, null, this);
    }

    public final HomeMusicPage findFirstUnready() {
        // The mask isolates the ready bit; rows where it is zero are unready, and limit 1 keeps
        // only the earliest by order.
        String query = this.getSelectQuery() +
                StringsKt.trimIndent("\n            \n            where flags & " + FlagUtils.toMask(MusicPage.Flags.READY) +
                        " = 0\n            order by [order]\n            limit 1 offset 0\n\n            ");
        Cursor cursor = this.getDatabase().rawQuery(query, null);
        Intrinsics.checkNotNullExpressionValue(cursor, "cursor");
        return new CursorObjectMapper<>(cursor, null, this).first();
    }
}

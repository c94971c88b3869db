/*
 * Base storage for rows that carry a server id. It finds rows by a DTO's apiId or by server id,
 * fetches many rows with one in-list query, and saves rows with a fallback to the id of an
 * existing row that has the same server id.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;
import ru.pelraro.moosic.api.model.GsonBaseEntry;
import ru.pelraro.moosic.model.types.ServerBasedEntityId;

public abstract class ServerBasedEntityRepository<TGson extends GsonBaseEntry, TRowID extends ServerBasedEntityId,
        TRow extends TRowID> extends EntityStorage<TRowID, TRow> {

    public ServerBasedEntityRepository(MusicDatabase appData, Class<TRow> rawType) {
        super(appData, rawType);

        Intrinsics.checkNotNullParameter(appData, "appData");
        Intrinsics.checkNotNullParameter(rawType, "rawType");
    }

    /**
     * apiId must be non-null. The lookup is the same as findByServerId.
     */
    public final TRow findByDto(TGson dto) {
        Intrinsics.checkNotNullParameter(dto, "dto");
        String apiId = dto.apiId;
        Intrinsics.checkNotNullExpressionValue(apiId, "dto.apiId");

        return findByServerId(apiId);
    }

    /**
     * Saves the row; if that fails, takes the id of the stored row with the same server id and saves again.
     */
    public long resolveId(TRow obj) {
        Intrinsics.checkNotNullParameter(obj, "obj");

        var result = super.save(obj);
        // A negative result from save is taken as failure, and the id of the stored row with this
        // serverId is then looked up.
        if (result < 0L) {
            SQLiteDatabase db = this.getDatabase();
            Object tableName = this.getTableName();

            obj.set_id(CursorFieldMapper.queryLong(
                    db, "select _id from " + tableName + " where " + "serverId=?", obj.getServerId()
            ));

            // Only a positive id triggers the second save; otherwise the id that queryLong set on
            // obj is returned as is.
            if (obj.get_id() > 0L) {
                return super.save(obj);
            }
        }

        return obj.get_id();
    }

    /**
     * Ids are inlined as quoted literals via ApiIdQuoter rather than bound parameters. Example:
     * apiIds a and b'c are quoted as 'a' and 'b''c'.
     */
    public final CursorBackedList<TRow> queryByServerIds(TGson[] src) {
        Intrinsics.checkNotNullParameter(src, "src");

        String selectSql = this.getSelectQuery() +

        "\nwhere serverId in (" + SequenceUtilsKt2.mapArray(src, ApiIdQuoter.INSTANCE) + ")";
        String query = selectSql;
        Cursor cursor = this.getDatabase().rawQuery(query, null);
        Intrinsics.checkNotNullExpressionValue(cursor, "cursor");
        // The returned list reads its rows from the open cursor.
        return new CursorObjectMapper<>(cursor, null, this);
    }

    public final TRow findByServerId(String serverId) {
        Intrinsics.checkNotNullParameter(serverId, "serverId");

        var query = this.getSelectQuery() + "\nwhere serverId=?";
        String query2 = query;
        SQLiteDatabase db = this.getDatabase();
        Class rowType = this.getRowType();

        // The serverId is bound as a query argument; the mapped row is cast to TRow.
        return (TRow) CursorFieldMapper.queryObject(db, rowType, query2, serverId);
    }
}

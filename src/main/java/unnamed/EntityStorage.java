/*
 * Generic table access for one row class. The constructor derives the table name and the insert,
 * update and delete SQL from the row class through CursorFieldMapper, and the methods run those
 * statements or raw selects on the database held by MusicDatabase. The statement holders are
 * ThreadLocal, so each thread binds and runs its own statement object. Select methods wrap the
 * cursor in a list that maps rows through this object as the RowFactory, and subclasses supply
 * createEmpty. save picks insert or update from whether the row's _id is zero.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import ru.pelraro.moosic.model.types.EntityId;

public abstract class EntityStorage<TID extends EntityId, T extends TID> implements RowFactory<T> {
    private final MusicDatabase appData;
    private final Class<T> rowType;
    private final ThreadLocal<SQLiteStatement> insertStatement;
    private final ThreadLocal<SQLiteStatement> updateStatement;
    private final String tableName;
    private final String selectQuery;
    private final String rowTypeName;
    private final ThreadLocal<SQLiteStatement> deleteStatement;

    public EntityStorage(MusicDatabase appData, Class<T> rowType) {
        Intrinsics.checkNotNullParameter(appData, "appData");
        Intrinsics.checkNotNullParameter(rowType, "rowType");

        this.appData = appData;
        this.rowType = rowType;
        // Insert and update are built with IGNORE conflict resolution, so a constraint conflict
        // skips the row instead of throwing, and callers see that only through the returned id or
        // row count.
        insertStatement = new StatementCache(appData.getDb(), CursorFieldMapper.insertSql(rowType, ConflictResolution.IGNORE));
        updateStatement = new StatementCache(appData.getDb(), CursorFieldMapper.updateSql(rowType, ConflictResolution.IGNORE));
        deleteStatement = new StatementCache(appData.getDb(), CursorFieldMapper.deleteSql(rowType));
        String tableName = CursorFieldMapper.getTableName(rowType);
        Intrinsics.checkNotNullExpressionValue(tableName, "getTableName(this.rowType)");
        this.tableName = tableName;
        // Shared prefix for getById and listByIds, which append a where clause after a newline.
        selectQuery = "select * from " + this.tableName;
        String simpleName;
        // The simple class name is used only in log messages, so it is looked up once and only if
        // logging is enabled when the storage is built.
        if (getLogger().isEnabled()) {
            simpleName = rowType.getSimpleName();
            Intrinsics.checkNotNullExpressionValue(simpleName, "rowType.simpleName");
        } else {
            simpleName = "";
        }
        rowTypeName = simpleName;
    }

    /**
     * An _id of 0 marks an unsaved row. For such a row the insert result is returned; otherwise
     * the existing id is returned only when the update changes exactly one row, else 0. Example: a
     * row with _id 42 that no longer exists updates 0 rows, so save returns 0.
     */
    public long save(T obj) {
        Intrinsics.checkNotNullParameter(obj, "obj");
        long currentId = obj.get_id();
        long id = 0;
        if (currentId == 0) {
            id = insert(obj);
        } else if (update(obj) == 1) {
            id = obj.get_id();
        }
        return id;
    }

    public long count() {
        return CursorFieldMapper.queryCount(getDatabase(), "select count(*) from " + tableName);
    }

    /**
     * The open cursor is handed to a CursorObjectMapper with this storage as row factory, so the
     * list's rows come from that cursor.
     */
    public CursorBackedList<T> rawQuery(String sql, String... args) {
        Intrinsics.checkNotNullParameter(sql, "sql");
        Intrinsics.checkNotNullParameter(args, "args");
        Cursor cursor = getDatabase().rawQuery(sql, args);
        Intrinsics.checkNotNullExpressionValue(cursor, "cursor");
        return new CursorObjectMapper<>(cursor, null, this);
    }

    /**
     * Binds the id as the delete statement's only parameter and returns the number of rows
     * removed, which is 0 when no row has that id.
     */
    public int deleteById(long id) {
        SQLiteStatement statement = deleteStatement.get();
        Intrinsics.checkNotNull(statement);
        statement.bindLong(1, id);
        int result = statement.executeUpdateDelete();
        getLogger().log("DELETE %s %d returns %d", rowTypeName, id, result);
        return result;
    }

    /**
     * Fields are bound from the row through the row class, then the statement runs and yields the
     * new row id.
     */
    public long insert(T row) {
        Intrinsics.checkNotNullParameter(row, "row");
        SQLiteStatement statement = insertStatement.get();
        CursorFieldMapper.bindInsert(row, rowType, statement);
        Intrinsics.checkNotNull(statement);
        long result = statement.executeInsert();
        getLogger().log("INSERT %s %s returns %d", rowTypeName, row, result);
        // Only a positive id is written back, so after a successful insert a later save of the
        // same object updates instead of inserting again.
        if (result > 0) {
            row.set_id(result);
        }
        return result;
    }

    public final String getTableName() {
        return tableName;
    }

    /**
     * The id is appended as a number to the select-all query and the first matching row, if any,
     * is mapped to the row class.
     */
    public T getById(long id) {
        String query = selectQuery + "\n" +
                "where _id=" + id;
        return (T) CursorFieldMapper.queryFirst(getDatabase(), rowType, query);
    }

    /**
     * Returns the number of rows changed; save treats exactly 1 as success.
     */
    public int update(T row) {
        Intrinsics.checkNotNullParameter(row, "row");
        SQLiteStatement statement = updateStatement.get();
        CursorFieldMapper.bindUpdate(row, rowType, statement);
        Intrinsics.checkNotNull(statement);
        int result = statement.executeUpdateDelete();
        getLogger().log("UPDATE %s %s returns %d", rowTypeName, row, result);
        return result;
    }

    public final int delete(TID row) {
        Intrinsics.checkNotNullParameter(row, "row");
        return deleteById(row.get_id());
    }

    public CursorBackedList<T> listAll() {
        Cursor cursor = getDatabase().rawQuery(selectQuery, null);
        Intrinsics.checkNotNullExpressionValue(cursor, "cursor");
        return new CursorObjectMapper<>(cursor, null, this);
    }

    public final DaoLogger getLogger() {
        return appData.getDbLogger();
    }

    @Override
    public final Class<T> getRowType() {
        return rowType;
    }

    public abstract T createEmpty();

    public final String getSelectQuery() {
        return selectQuery;
    }

    public CursorBackedList<T> listByIds(Iterable<Long> ids) {
        Intrinsics.checkNotNullParameter(ids, "id");
        // The IN list text is String.valueOf of the toSequence result, so that object's string
        // form must be a comma-separated id list for the SQL to parse.
        String query = selectQuery + "\n" +
                "where _id in(" + String.valueOf(SequenceUtilsKt2.toSequence(ids)) + ")";
        Cursor cursor = getDatabase().rawQuery(query, null);
        Intrinsics.checkNotNullExpressionValue(cursor, "cursor");
        return new CursorObjectMapper<>(cursor, null, this);
    }

    public final MusicDatabase getAppData() {
        return appData;
    }

    /**
     * A null where clause deletes every row of the table.
     */
    public void clearTable() {
        getLogger().debug("delete from %s", tableName);
        getDatabase().delete(tableName, null, null);
    }

    public final T getByEntity(TID id) {
        Intrinsics.checkNotNullParameter(id, "id");
        return getById(id.get_id());
    }

    public final SQLiteDatabase getDatabase() {
        return appData.getDb();
    }

    /**
     * Logging hooks taken from MusicDatabase; isEnabled is checked once, in the constructor.
     */
    public interface DaoLogger {
        public boolean isEnabled();
        public void debug(String tag, Object arg);
        public void log(String tag, Object... args);
    }
}

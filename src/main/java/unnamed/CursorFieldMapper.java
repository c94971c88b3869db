package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The entity mapper: an entity class names its table with DbTable, and each of its instance fields
 * (superclass fields first) of a storable type is a column, named by the field or by Column.name.
 * It writes the create/insert/update/delete SQL, binds a row's fields to a statement, and reads
 * cursor rows back into objects. Storable types: integral numbers, boolean, float/double, String,
 * byte[], enums (stored by ordinal) and EnumFlags (stored as their bit mask).
 */
public final class CursorFieldMapper {
    private static final ConcurrentHashMap<Class<?>, Field[]> columnsByClass = new ConcurrentHashMap<>();

    private CursorFieldMapper() {
    }

    public static String getTableName(Class<?> rowType) {
        for (Class<?> c = rowType; c != null; c = c.getSuperclass()) {
            DbTable table = c.getAnnotation(DbTable.class);
            if (table != null) {
                return table.name();
            }
        }
        throw new IllegalArgumentException(rowType.getName() + " names no table");
    }

    public static String getColumnName(Field field) {
        Column column = field.getAnnotation(Column.class);
        return column != null && !column.name().isEmpty() ? column.name() : field.getName();
    }

    /** The column fields of rowType, _id first. */
    public static Field[] getRowFields(Class<?> rowType) {
        Field[] fields = columnsByClass.get(rowType);
        if (fields == null) {
            List<Class<?>> chain = new ArrayList<>();
            for (Class<?> c = rowType; c != null && c != Object.class; c = c.getSuperclass()) {
                chain.add(0, c);
            }
            List<Field> list = new ArrayList<>();
            for (Class<?> c : chain) {
                for (Field f : c.getDeclaredFields()) {
                    int mod = f.getModifiers();
                    if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic() || sqlType(f.getType()) == null) {
                        continue;
                    }
                    f.setAccessible(true);
                    list.add(f);
                }
            }
            fields = list.toArray(new Field[0]);
            columnsByClass.put(rowType, fields);
        }
        return fields;
    }

    private static String sqlType(Class<?> type) {
        if (type == long.class || type == int.class || type == short.class || type == byte.class || type == boolean.class
                || type == Long.class || type == Integer.class || type == Boolean.class || type.isEnum() || type == EnumFlags.class) {
            return "INTEGER";
        }
        if (type == float.class || type == double.class || type == Float.class || type == Double.class) {
            return "REAL";
        }
        if (type == String.class) {
            return "TEXT";
        }
        return type == byte[].class ? "BLOB" : null;
    }

    private static boolean isPrimaryKey(Field field) {
        Column column = field.getAnnotation(Column.class);
        return column != null && column.primaryKey();
    }

    public static String createTable(Class<?> rowType) {
        StringBuilder sb = new StringBuilder("create table if not exists ").append(getTableName(rowType)).append(" (");
        Field[] fields = getRowFields(rowType);
        for (int i = 0; i < fields.length; i++) {
            Field f = fields[i];
            if (i > 0) {
                sb.append(", ");
            }
            sb.append('[').append(getColumnName(f)).append("] ").append(sqlType(f.getType()));
            Column column = f.getAnnotation(Column.class);
            if (column != null) {
                if (column.primaryKey()) {
                    sb.append(" PRIMARY KEY AUTOINCREMENT");
                }
                if (column.notNull()) {
                    sb.append(" NOT NULL ON CONFLICT ").append(column.onNullConflict());
                }
                if (column.unique()) {
                    sb.append(" UNIQUE ON CONFLICT ").append(column.onUniqueConflict());
                }
            }
            ForeignKey key = f.getAnnotation(ForeignKey.class);
            if (key != null) {
                sb.append(" REFERENCES ").append(key.table()).append('(').append(key.column()).append(')')
                        .append(" ON DELETE ").append(key.onDelete()).append(" ON UPDATE ").append(key.onUpdate());
            }
        }
        return sb.append(')').toString();
    }

    /** Insert of every column but _id, which SQLite assigns. */
    public static String insertSql(Class<?> rowType, ConflictResolution onConflict) {
        StringBuilder names = new StringBuilder(), values = new StringBuilder();
        for (Field f : getRowFields(rowType)) {
            if (isPrimaryKey(f)) {
                continue;
            }
            if (names.length() > 0) {
                names.append(", ");
                values.append(", ");
            }
            names.append('[').append(getColumnName(f)).append(']');
            values.append('?');
        }
        return "insert or " + onConflict + " into " + getTableName(rowType) + " (" + names + ") values (" + values + ")";
    }

    /** Update of every column but _id, by _id, which is bound last. */
    public static String updateSql(Class<?> rowType, ConflictResolution onConflict) {
        StringBuilder sets = new StringBuilder();
        for (Field f : getRowFields(rowType)) {
            if (isPrimaryKey(f)) {
                continue;
            }
            if (sets.length() > 0) {
                sets.append(", ");
            }
            sets.append('[').append(getColumnName(f)).append("] = ?");
        }
        return "update or " + onConflict + " " + getTableName(rowType) + " set " + sets + " where _id = ?";
    }

    public static String deleteSql(Class<?> rowType) {
        return "delete from " + getTableName(rowType) + " where _id = ?";
    }

    /** Binds the columns of rowType, the class the statement was made for, also when row is a subclass of it. */
    public static void bindInsert(Object row, Class<?> rowType, SQLiteStatement statement) {
        bindRow(row, rowType, statement, false);
    }

    public static void bindUpdate(Object row, Class<?> rowType, SQLiteStatement statement) {
        bindRow(row, rowType, statement, true);
    }

    private static void bindRow(Object row, Class<?> rowType, SQLiteStatement statement, boolean withIdLast) {
        statement.clearBindings();
        int index = 1;
        Field id = null;
        for (Field f : getRowFields(rowType)) {
            if (isPrimaryKey(f)) {
                id = f;
                continue;
            }
            bind(statement, index++, f, row);
        }
        if (withIdLast && id != null) {
            bind(statement, index, id, row);
        }
    }

    private static void bind(SQLiteStatement statement, int index, Field f, Object row) {
        Object value;
        try {
            value = f.get(row);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        Column column = f.getAnnotation(Column.class);
        boolean nullIfDefault = column != null && column.nullIfDefault();
        if (value == null) {
            statement.bindNull(index);
        } else if (value instanceof String) {
            if (nullIfDefault && ((String) value).isEmpty()) {
                statement.bindNull(index);
            } else {
                statement.bindString(index, (String) value);
            }
        } else if (value instanceof byte[]) {
            statement.bindBlob(index, (byte[]) value);
        } else if (value instanceof Float || value instanceof Double) {
            statement.bindDouble(index, ((Number) value).doubleValue());
        } else {
            long number = value instanceof Number ? ((Number) value).longValue()
                    : value instanceof Boolean ? ((Boolean) value ? 1 : 0)
                    : value instanceof Enum ? ((Enum<?>) value).ordinal()
                    : ((EnumFlags<?>) value).getFlags();
            if (nullIfDefault && number == 0 && !(value instanceof Enum)) {
                statement.bindNull(index);
            } else {
                statement.bindLong(index, number);
            }
        }
    }

    /**
     * Appends "alias.[column] as alias_column" for every column of rowType, so that several
     * entities can be read from one joined row (see mapCursorForRowType).
     */
    public static StringBuilder appendColumns(Class<?> rowType, String alias, StringBuilder sb) {
        Field[] fields = getRowFields(rowType);
        for (int i = 0; i < fields.length; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            String name = getColumnName(fields[i]);
            sb.append(alias).append(".[").append(name).append("] as ").append(alias).append('_').append(name);
        }
        return sb;
    }

    /**
     * For each cursor column, the field of rowType it holds, or null. With an alias, only the
     * columns that appendColumns named alias_column count; without one, plain column names.
     */
    public static Field[] mapCursorForRowType(Cursor cursor, Class<?> rowType, String alias) {
        Field[] byColumn = new Field[cursor.getColumnCount()];
        String prefix = alias == null ? "" : alias + "_";
        for (Field f : getRowFields(rowType)) {
            int index = cursor.getColumnIndex(prefix + getColumnName(f));
            if (index >= 0) {
                byColumn[index] = f;
            }
        }
        return byColumn;
    }

    /** Reads the current cursor row into row through the mapping of mapCursorForRowType. */
    public static <T> T fillObject(Cursor cursor, T row, Field[] byColumn) {
        for (int i = 0; i < byColumn.length; i++) {
            Field f = byColumn[i];
            if (f != null) {
                read(cursor, i, f, row);
            }
        }
        return row;
    }

    public static Object readObjectFromCursor(Cursor cursor, Object row, Field[] byColumn) {
        return fillObject(cursor, row, byColumn);
    }

    private static void read(Cursor cursor, int i, Field f, Object row) {
        Class<?> type = f.getType();
        boolean isNull = cursor.isNull(i);
        try {
            if (type == EnumFlags.class) {
                ((EnumFlags<?>) f.get(row)).setFlags(isNull ? 0 : cursor.getInt(i));
            } else if (type == String.class) {
                f.set(row, isNull ? null : cursor.getString(i));
            } else if (type == byte[].class) {
                f.set(row, isNull ? null : cursor.getBlob(i));
            } else if (type.isEnum()) {
                Object[] values = type.getEnumConstants();
                f.set(row, isNull ? null : values[cursor.getInt(i)]);
            } else if (type == long.class || type == Long.class) {
                f.set(row, isNull && type == Long.class ? null : cursor.getLong(i));
            } else if (type == int.class || type == Integer.class) {
                f.set(row, isNull && type == Integer.class ? null : cursor.getInt(i));
            } else if (type == short.class) {
                f.setShort(row, cursor.getShort(i));
            } else if (type == byte.class) {
                f.setByte(row, (byte) cursor.getInt(i));
            } else if (type == boolean.class || type == Boolean.class) {
                f.set(row, isNull && type == Boolean.class ? null : cursor.getInt(i) != 0);
            } else if (type == float.class || type == Float.class) {
                f.set(row, isNull && type == Float.class ? null : cursor.getFloat(i));
            } else {
                f.set(row, isNull && type == Double.class ? null : cursor.getDouble(i));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The first row of sql read as a new rowType, or null when there is none. */
    public static Object queryFirst(SQLiteDatabase db, Class<?> rowType, String sql, String... args) {
        return queryObject(db, rowType, sql, args);
    }

    /** The number in the first column of the first row of sql (a count), 0 when there is no row. */
    public static int queryCount(SQLiteDatabase db, String sql, String... args) {
        return (int) queryLong(db, sql, args);
    }
    /** The number in the first column of the first row of sql (a count, or 1 for "select 1"), 0 when there is no row. */
    public static int count(SQLiteDatabase db, String sql, String... args) {
        return (int) queryLong(db, sql, args);
    }

    /** The number in the first column of the first row of sql with its args bound, 0 when there is no row. */
    public static long queryLong(SQLiteDatabase db, String sql, String... args) {
        try (Cursor cursor = db.rawQuery(sql, args)) {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        }
    }

    /** The first row of sql, with its args bound, read as a new rowType; null when there is none. */
    public static Object queryObject(SQLiteDatabase db, Class<?> rowType, String sql, String... args) {
        try (Cursor cursor = db.rawQuery(sql, args)) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            Object row = rowType.getDeclaredConstructor().newInstance();
            return fillObject(cursor, row, mapCursorForRowType(cursor, rowType, null));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
    /**
     * Appends " and column like ?" for each word of filter and returns the "%word%" arguments in
     * the same order; a blank filter appends nothing. The callers' flag does not change the clause.
     */
    public static String[] formatFilterQuery(StringBuilder sb, String filter, boolean flag, String column) {
        List<String> args = new ArrayList<>();
        if (filter != null) {
            for (String word : filter.trim().toLowerCase(java.util.Locale.ROOT).split("\\s+")) {
                if (!word.isEmpty()) {
                    sb.append(" and ").append(column).append(" like ?\n");
                    args.add("%" + word + "%");
                }
            }
        }
        return args.toArray(new String[0]);
    }

    // The same operations under the other names their callers use.

    public static String[] formatFilter(StringBuilder sb, String filter, boolean flag, String column) {
        return formatFilterQuery(sb, filter, flag, column);
    }

    public static String[] buildFilterQuery(StringBuilder sb, String filter, boolean flag, String column) {
        return formatFilterQuery(sb, filter, flag, column);
    }

    public static String[] appendFilter(StringBuilder sb, String filter, boolean flag, String column) {
        return formatFilterQuery(sb, filter, flag, column);
    }

    public static StringBuilder appendFields(Class<?> rowType, String alias, StringBuilder sb) {
        return appendColumns(rowType, alias, sb);
    }

    public static StringBuilder appendFieldNames(Class<?> rowType, String alias, StringBuilder sb) {
        return appendColumns(rowType, alias, sb);
    }

    public static StringBuilder appendSelectColumns(Class<?> rowType, String alias, StringBuilder sb) {
        return appendColumns(rowType, alias, sb);
    }

    public static StringBuilder columnList(Class<?> rowType, String alias, StringBuilder sb) {
        return appendColumns(rowType, alias, sb);
    }

    public static Field[] mapColumns(Cursor cursor, Class<?> rowType, String alias) {
        return mapCursorForRowType(cursor, rowType, alias);
    }

    public static Field[] mapFields(Cursor cursor, Class<?> rowType, String alias) {
        return mapCursorForRowType(cursor, rowType, alias);
    }

    public static Field[] getRowFields(Cursor cursor, Class<?> rowType, String alias) {
        return mapCursorForRowType(cursor, rowType, alias);
    }

    public static Field[] iterateFields(Class<?> rowType) {
        return getRowFields(rowType);
    }

    public static <T> T populateFields(Cursor cursor, T row, Field[] byColumn) {
        return fillObject(cursor, row, byColumn);
    }

    public static <T> T fillFields(Cursor cursor, T row, Field[] byColumn) {
        return fillObject(cursor, row, byColumn);
    }

    public static <T> T readFields(Cursor cursor, T row, Field[] byColumn) {
        return fillObject(cursor, row, byColumn);
    }

    public static <T> T readInto(Cursor cursor, T row, Field[] byColumn) {
        return fillObject(cursor, row, byColumn);
    }

    public static <T> T mapRow(Cursor cursor, T row, Field[] byColumn) {
        return fillObject(cursor, row, byColumn);
    }

    public static <T> T fillRow(Cursor cursor, T row, Field[] byColumn) {
        return fillObject(cursor, row, byColumn);
    }

    public static <T> T bindFields(Cursor cursor, T row, Field[] byColumn) {
        return fillObject(cursor, row, byColumn);
    }

    public static int countRows(SQLiteDatabase db, String sql, String... args) {
        return (int) queryLong(db, sql, args);
    }

    public static long countLong(SQLiteDatabase db, String sql, String... args) {
        return queryLong(db, sql, args);
    }

    public static long queryForLong(SQLiteDatabase db, String sql, String... args) {
        return queryLong(db, sql, args);
    }
}

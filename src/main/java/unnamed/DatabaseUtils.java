/*
 * Helpers for Android SQLite databases: running work in a transaction, wiping all user tables,
 * listing table names and reading single columns from a cursor. withTransaction is the base the
 * others build on. resetDatabase runs dropAllTables inside one, and dropAllTables opens its own
 * inside that, so a reset drops every table in a nested transaction on the same database.
 * dropAllTables relies on listTableNames, which reads sqlite_master through rawQuery and closes
 * its cursor before any table is dropped.
 */
package unnamed;

import kotlin.io.CloseableKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DatabaseUtils {
    public static final <R> R withTransaction(SQLiteDatabase database, Function1<? super SQLiteDatabase, ? extends R> action) {
        Intrinsics.checkNotNullParameter(database, "<this>");
        Intrinsics.checkNotNullParameter(action, "action");
        // endTransaction in the finally block commits only if setTransactionSuccessful was
        // reached, so if action throws, its changes are rolled back and the exception propagates
        // to the caller.
        database.beginTransactionNonExclusive();
        try {
            R result = action.invoke(database);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    public static final void resetDatabase(final SQLiteDatabase database) {
        Intrinsics.checkNotNullParameter(database, "<this>");
        withTransaction(database,
                new Function1<SQLiteDatabase, Unit>() {
                    @Override
                    public final Unit invoke(SQLiteDatabase it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        // Uses the captured database, not the lambda argument; withTransaction
                        // passes that same database in, so both refer to one object.
                        DatabaseUtils.dropAllTables(database);
                        return Unit.INSTANCE;
                    }
                });
    }

    public static final void dropAllTables(final SQLiteDatabase database) {
        Intrinsics.checkNotNullParameter(database, "<this>");
        withTransaction(database, new Function1<SQLiteDatabase, Unit>() {
            @Override
            public final Unit invoke(SQLiteDatabase it) {
                Intrinsics.checkNotNullParameter(it, "it");
                List<String> allTableNames = listTableNames(database);
                // Keep the tables that SQLite and Android create themselves
                List<String> tablesToDrop = new ArrayList<>();
                Iterator<String> iterator = allTableNames.iterator();
                while (iterator.hasNext()) {
                    String tableName = iterator.next();
                    if ((!Intrinsics.areEqual(tableName, "android_metadata") && !Intrinsics.areEqual(tableName, "sqlite_sequence"))) {
                        tablesToDrop.add(tableName);
                    }

                }
                iterator = tablesToDrop.iterator();
                while (iterator.hasNext()) {
                    String tableName = iterator.next();
                    // IF EXISTS keeps the drop from failing when a listed table is already gone by
                    // the time its turn comes.
                    database.execSQL("DROP TABLE IF EXISTS " + tableName);
                }
                return Unit.INSTANCE;
            }
        });
    }

    public static final Cursor rawQuery(SQLiteDatabase database, String sql) {
        Intrinsics.checkNotNullParameter(database, "<this>");
        Intrinsics.checkNotNullParameter(sql, "sql");
        // Null selection arguments mean the SQL must carry no ? placeholders; the cursor is
        // returned open and the caller is responsible for closing it.
        return database.rawQuery(sql, (String[])null);
    }

    public static final List<String> listTableNames(SQLiteDatabase database) {
        Intrinsics.checkNotNullParameter(database, "<this>");
        Cursor cursor = rawQuery(database, "SELECT name FROM sqlite_master WHERE type='table'");
        ArrayList<String> tableNames;
        // A null cursor yields an empty list rather than an error.
        if (cursor == null) {
            tableNames = new ArrayList<>();
        } else {
            tableNames = new ArrayList<>(cursor.getCount());
            Throwable failure = null;

            try {
                // moveToFirst is false for an empty result, which also leaves the list empty.
                if (cursor.moveToFirst()) {
                    while(!cursor.isAfterLast()) {
                        tableNames.add(cursor.getString(0));
                        cursor.moveToNext();
                    }
                }
            } catch (Throwable e) {
                failure = e;
                throw e;
            } finally {
                // closeFinally always closes the cursor; if reading failed, an exception from
                // close is added as suppressed to that failure instead of replacing it.
                CloseableKt.closeFinally(cursor, failure);
            }
        }

        return tableNames;
    }

    public static final String getStringColumn(Cursor cursor, String column) {
        Intrinsics.checkNotNullParameter(cursor, "<this>");
        Intrinsics.checkNotNullParameter(column, "column");
        // getColumnIndexOrThrow throws IllegalArgumentException for an unknown column, and the
        // check below throws if the value is null, so callers get a non-null String or an
        // exception.
        String value = cursor.getString(cursor.getColumnIndexOrThrow(column));
        Intrinsics.checkNotNullExpressionValue(value, "getString(getColumnIndexOrThrow(column))");
        return value;
    }

    public static final int getIntColumn(Cursor cursor, String column) {
        Intrinsics.checkNotNullParameter(cursor, "<this>");
        Intrinsics.checkNotNullParameter(column, "column");
        // There is no null check here; what a null column returns is left to the Cursor
        // implementation.
        return cursor.getInt(cursor.getColumnIndexOrThrow(column));
    }
}

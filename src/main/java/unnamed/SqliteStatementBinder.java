/*
 * Adapts an Android SQLiteProgram to BindableProgram by forwarding each bind call and close,
 * unchanged, to the wrapped statement.
 */
package unnamed;

import android.database.sqlite.SQLiteProgram;

class SqliteStatementBinder implements BindableProgram {
    private final SQLiteProgram statement;

    SqliteStatementBinder(SQLiteProgram statement) {
        this.statement = statement;
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        // Indexes pass through as is, and SQLite parameter indexes start at 1.
        statement.bindBlob(index, value);
    }

    @Override
    public void bindNull(int index) {
        statement.bindNull(index);
    }

    @Override
    public void close() {
        // Closing releases the wrapped statement, so the binder cannot be used after this.
        statement.close();
    }

    @Override
    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    @Override
    public void bindDouble(int index, double value) {
        statement.bindDouble(index, value);
    }

    @Override
    public void bindString(int index, String value) {
        statement.bindString(index, value);
    }
}

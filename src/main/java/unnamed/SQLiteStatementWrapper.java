/*
 * Adapts an Android SQLiteStatement to SqliteStatement, taking binding from the superclass and
 * running inserts and updates directly on the statement.
 */
package unnamed;

import android.database.sqlite.SQLiteStatement;

class SQLiteStatementWrapper extends SqliteStatementBinder implements SqliteStatement {
  private final SQLiteStatement statement;

  SQLiteStatementWrapper(SQLiteStatement statement) {
    super(statement);
    this.statement = statement;
  }

  @Override
  public long insert() {
    // Returns the new row id, or -1 if the insert failed.
    return statement.executeInsert();
  }

  @Override
  public int update() {
    // Returns the number of rows changed.
    return statement.executeUpdateDelete();
  }
}

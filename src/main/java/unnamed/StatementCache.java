/*
 * Gives each thread its own SQLiteStatement compiled from the given SQL, created on that thread's
 * first get call.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

public class StatementCache extends ThreadLocal<SQLiteStatement> {
  private final SQLiteDatabase database;
  public final String sql;

  public StatementCache(SQLiteDatabase database, String sql) {
    this.database = database;
    this.sql = sql;
  }

  @Override
  protected SQLiteStatement initialValue() {
    // Called once per thread, so each thread compiles its own statement and none is shared.
    return database.compileStatement(sql);
  }
}

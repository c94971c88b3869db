/*
 * Inserts one entity through a statement acquired from the base class, with subclasses binding the
 * entity's values into it.
 */
package unnamed;

import androidx.room.RoomDatabase;

public abstract class InsertionAdapter<T> extends SharedStatement {
   protected abstract void bind(SqliteStatement statement, T entity);

   public InsertionAdapter(RoomDatabase database) {
      super(database);
   }

   public final void insert(T entity) {
      SqliteStatement stmt = this.acquire();

      try {
         this.bind(stmt, entity);
         stmt.executeInsert();
      } finally {
         this.release(stmt);
      }

   }
}

/*
 * Turns each cursor row into an object of the factory's row type. The constructor maps the
 * cursor's columns to fields once. readRow then creates an empty instance for each row and fills
 * those fields from the current row.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.database.Cursor;

import java.lang.reflect.Field;

public class CursorObjectMapper<T> extends CursorBackedList<T> {

   private final RowFactory<T> factory;
   private final Field[] columnFields;

   public CursorObjectMapper(Cursor cursor, String tableAlias, RowFactory<T> factory) {
      super(cursor);
      Intrinsics.checkNotNullParameter(cursor, "cursor");
      Intrinsics.checkNotNullParameter(factory, "factory");
      this.factory = factory;
      // The column-to-field mapping is computed once here and reused for every row. The cursors
      // passed to readRow must therefore have the same columns.
      Field[] fields = CursorFieldMapper.mapCursorForRowType(cursor, factory.getRowType(), tableAlias);
      Intrinsics.checkNotNullExpressionValue(fields, "mapCursorForRowType(curs\u2026tory.rowType, tableAlias)");
      this.columnFields = fields;
   }

   @Override
   public T readRow(Cursor cursor) {
      Intrinsics.checkNotNullParameter(cursor, "cursor");
      try {
         // Declares the checked exceptions that creating a row may throw.
         if (false) {
            throw (InstantiationException) null;
         }
         if (false) {
            throw (IllegalAccessException) null;
         }
         // Failures to instantiate or access the new row object are rethrown unchecked, as a
         // RuntimeException wrapping the cause.
         T row = this.factory.createEmpty();
         Intrinsics.checkNotNull(row);
         return CursorFieldMapper.fillObject(cursor, row, this.columnFields);
      } catch (InstantiationException e) {
         throw new RuntimeException(e);
      } catch (IllegalAccessException e) {
         throw new RuntimeException(e);
      }
   }
}

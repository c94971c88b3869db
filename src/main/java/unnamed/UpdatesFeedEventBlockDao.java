/*
 * Reads update-feed event rows through raw SQL and turns each row into a view object. The event
 * and its avatar photo come from one left-joined query. The SELECT text is built once, in the
 * cursor class's static initializer. Each cursor then maps its columns to reflected Field arrays
 * for the "event" and "avatar" prefixes. readRow uses those arrays to fill a view and its avatar
 * object.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.database.Cursor;

import java.lang.reflect.Field;

import ru.pelraro.moosic.model.entities.Photo;
import ru.pelraro.moosic.model.entities.UpdatesFeedEventBlock;
import ru.pelraro.moosic.model.entities.UpdatesFeedEventBlockId;
import ru.pelraro.moosic.model.entities.UpdatesFeedEventBlockView;

public final class UpdatesFeedEventBlockDao extends EntityStorage<UpdatesFeedEventBlockId, UpdatesFeedEventBlock> {
   public UpdatesFeedEventBlockDao(MusicDatabase appData) {
      super(appData, UpdatesFeedEventBlock.class);
   }

   @Override
   public UpdatesFeedEventBlock createEmpty() {
      return new UpdatesFeedEventBlock();
   }

   public final CursorBackedList<UpdatesFeedEventBlockView> listFeedEvents() {
      UpdatesFeedEventBlockViewCursor.Companion companion = UpdatesFeedEventBlockViewCursor.Companion;
      // Newest events come first, because rows are sorted by created in descending order.
      StringBuilder sql = new StringBuilder(companion.getQuery() + " order by created desc");
      // Null selection arguments are passed because no parameters are bound in this query.
      Cursor cursor = this.getDatabase().rawQuery(sql.toString(), (String[])null);
      Intrinsics.checkNotNullExpressionValue(cursor, "db.rawQuery(sql.toString(), null)");
      return new UpdatesFeedEventBlockViewCursor(cursor);
   }

   public final UpdatesFeedEventBlockView getEventById(long id) {
      UpdatesFeedEventBlockViewCursor.Companion companion = UpdatesFeedEventBlockViewCursor.Companion;
      // The stored query ends in whitespace, so "where" can be appended directly. The numeric id
      // is concatenated straight into the SQL.
      Cursor cursor = this.getDatabase().rawQuery(companion.getQuery() + "where event._id = " + id + "\n", (String[])null);
      Intrinsics.checkNotNullExpressionValue(cursor, "cursor");
      return new UpdatesFeedEventBlockViewCursor(cursor).first();
   }

   public static final class UpdatesFeedEventBlockViewCursor extends CursorBackedList<UpdatesFeedEventBlockView> {
      public static final UpdatesFeedEventBlockDao.UpdatesFeedEventBlockViewCursor.Companion Companion;
      private static final String projection;
      private static final String query;
      private final Field[] avatarFields;
      private final Field[] eventFields;

      static {
         Companion = new UpdatesFeedEventBlockDao.UpdatesFeedEventBlockViewCursor.Companion((DefaultConstructorMarker)null);
         Class<UpdatesFeedEventBlock> eventClass = UpdatesFeedEventBlock.class;
         StringBuilder builder = new StringBuilder();
         // Writes the event columns under the "event" alias. The comma on the next line separates
         // them from the avatar columns.
         CursorFieldMapper.appendFieldNames(eventClass, "event", builder);
         builder.append(",\n");
         CursorFieldMapper.appendFieldNames(Photo.class, "avatar", builder);
         String columns = builder.toString();
         Intrinsics.checkNotNullExpressionValue(columns, "StringBuilder().apply(builderAction).toString()");
         projection = columns;
         // The left join keeps events that have no matching photo, and their avatar columns come
         // back null.
         query = "select " + projection + "\nfrom \n                UpdatesFeedEvents event\n                left join Photos avatar on avatar._id = event.avatar\n            ";
      }

      public UpdatesFeedEventBlockViewCursor(Cursor cursor) {
         super(cursor);
         // The prefixes must match those used for the projection, or the columns will not map to
         // fields.
         Field[] fields = CursorFieldMapper.mapFields(cursor, UpdatesFeedEventBlock.class, "event");
         Intrinsics.checkNotNullExpressionValue(fields, "mapCursorForRowType(curs\u2026ock::class.java, \"event\")");
         this.eventFields = fields;
         fields = CursorFieldMapper.mapFields(cursor, Photo.class, "avatar");
         Intrinsics.checkNotNullExpressionValue(fields, "mapCursorForRowType(curs\u2026to::class.java, \"avatar\")");
         this.avatarFields = fields;
      }

      public static final String getQueryString() {
         return query;
      }

      @Override
      public UpdatesFeedEventBlockView readRow(Cursor cursor) {
         UpdatesFeedEventBlockView view = new UpdatesFeedEventBlockView();
         CursorFieldMapper.mapRow(cursor, view, this.eventFields);
         // Avatar columns are written into the object returned by getAvatar, not into a new Photo.
         CursorFieldMapper.mapRow(cursor, view.getAvatar(), this.avatarFields);
         return view;
      }

      public static final class Companion {
         private Companion() {
         }

         public Companion(DefaultConstructorMarker marker) {
            this();
         }

         /**
          * Forwards to the static query built in the static initializer.
          */
         public final String getQuery() {
            return UpdatesFeedEventBlockDao.UpdatesFeedEventBlockViewCursor.getQueryString();
         }
      }
   }
}

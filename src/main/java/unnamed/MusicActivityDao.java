/*
 * Repository for MusicActivity rows that can also read a joined view. queryActivityViews runs a
 * prebuilt SELECT over MusicActivities, left-joined to Photos on the cover id. It wraps the cursor
 * in a list that turns each row into a MusicActivityView with its cover Photo filled in. The
 * column list and the per-cursor field maps use the same "activity" and "cover" prefixes. The
 * column list is built once in the static initializer, and the field maps are built once per
 * cursor.
 */
package unnamed;

import ru.pelraro.moosic.model.entities.MusicActivityId;

import ru.pelraro.moosic.api.model.GsonMusicActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.database.Cursor;

import java.lang.reflect.Field;

import ru.pelraro.moosic.model.entities.MusicActivity;
import ru.pelraro.moosic.model.entities.MusicActivityView;
import ru.pelraro.moosic.model.entities.Photo;

public final class MusicActivityDao extends ServerBasedEntityRepository<GsonMusicActivity, MusicActivityId, MusicActivity> {

	public MusicActivityDao(MusicDatabase appData) {
		super(appData, MusicActivity.class);
		Intrinsics.checkNotNullParameter(appData, "appData");
	}

	@Override
	public MusicActivity createEmpty() {
		return new MusicActivity();
	}

	/**
	 * Returns a fresh MusicActivity from createEmpty, typed as Object.
	 */
	public Object createEntity() {
		return createEmpty();
	}

	public final CursorBackedList<MusicActivityView> queryActivityViews() {
		MusicActivityViewCursor.Companion companion = MusicActivityViewCursor.companion;
		String query = MusicActivityViewCursor.companion.getBaseSelect();
		Cursor cursor = getDatabase().rawQuery(query, (String[]) null);
		Intrinsics.checkNotNullExpressionValue(cursor, "db.rawQuery(ActivityView\u2026rapper.BASE_SELECT, null)");
		return new MusicActivityViewCursor(cursor);
	}

	public static final class MusicActivityViewCursor extends CursorBackedList<MusicActivityView> {

		private final Field[] activityFields;
		private final Field[] coverFields;

		public MusicActivityViewCursor(Cursor cursor) {
			super(cursor);
			Intrinsics.checkNotNullParameter(cursor, "cursor");
			// Both field maps are built once per cursor here, and readRow reuses them for every
			// row.
			Field[] fieldArr = CursorFieldMapper.mapCursorForRowType(cursor, MusicActivity.class, "activity");
			Intrinsics.checkNotNullExpressionValue(fieldArr, "mapCursorForRowType(curs\u2026::class.java, \"activity\")");
			activityFields = fieldArr;
			Field[] fieldArr2 = CursorFieldMapper.mapCursorForRowType(cursor, Photo.class, "cover");
			Intrinsics.checkNotNullExpressionValue(fieldArr2, "mapCursorForRowType(curs\u2026oto::class.java, \"cover\")");
			coverFields = fieldArr2;
		}

		@Override
		public MusicActivityView readRow(Cursor cursor) {
			Intrinsics.checkNotNullParameter(cursor, "cursor");
			MusicActivityView activityView = new MusicActivityView();
			CursorFieldMapper.readInto(cursor, activityView, activityFields);
			// Because of the left join, an activity with no matching photo still produces a row;
			// its cover columns are then SQL NULL.
			CursorFieldMapper.readInto(cursor, activityView.getCover(), coverFields);
			return activityView;
		}

		public static final class Companion {

			private Companion() {
			}

			public Companion(DefaultConstructorMarker marker) {
				this();
			}

			public final String getBaseSelect() {
				return baseSelect;
			}
		}

		public static final Companion companion = new Companion(null);
		private static final String activityColumns;
		private static final String baseSelect;

		static {
			// The column list is built once at class load: activity columns, then a comma and
			// newline, then cover columns. Both prefixes match the ones the constructor passes to
			// mapCursorForRowType.
			StringBuilder builder = new StringBuilder();
			CursorFieldMapper.appendColumns(MusicActivity.class, "activity", builder);
			builder.append(", \n");
			CursorFieldMapper.appendColumns(Photo.class, "cover", builder);
			String sb = builder.toString();
			Intrinsics.checkNotNullExpressionValue(sb, "StringBuilder().apply(builderAction).toString()");
			activityColumns = sb;
			baseSelect = "select " + activityColumns + "\n from MusicActivities activity\nleft join Photos cover on cover._id = activity.cover\n";
		}
	}
}

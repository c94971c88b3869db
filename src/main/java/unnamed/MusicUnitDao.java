/*
 * Database access for the MusicUnits table, built on EntityStorage. The genre-block and page
 * listings reuse a shared select that left-joins each unit's cover photo, and MusicUnitViewCursor
 * reads them back by mapping the aliased columns onto MusicUnitView and Photo fields. Other
 * methods count, delete or page through plain unit rows. All SQL is built by concatenating entity
 * ids into the text.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.database.Cursor;

import java.lang.reflect.Field;
import java.util.List;

import ru.pelraro.moosic.model.entities.GenreBlock;
import ru.pelraro.moosic.model.entities.HomeMusicPage;
import ru.pelraro.moosic.model.entities.MusicUnit;
import ru.pelraro.moosic.model.entities.MusicUnitId;
import ru.pelraro.moosic.model.entities.MusicUnitView;
import ru.pelraro.moosic.model.entities.Photo;

public final class MusicUnitDao extends EntityStorage<MusicUnit, MusicUnit> {
	public MusicUnitDao(MusicDatabase appData) {
		super(appData, MusicUnit.class);
		Intrinsics.checkNotNullParameter(appData, "appData");
	}

	public final MusicUnit getById(MusicUnitId id) {
		Intrinsics.checkNotNullParameter(id, "id");
		// Looks the unit up by the raw id held in the MusicUnitId.
		return super.getById(id.get_id());
	}

	public final CursorBackedList<MusicUnitView> listByGenreBlock(GenreBlock block) {
		Intrinsics.checkNotNullParameter(block, "block");
		// Adds a filter and an ordering after the shared join query, giving the units of one genre
		// block in ascending position. The returned list wraps the open cursor.
		String query = new StringBuilder().append(MusicUnitViewCursor.Companion.getQuery()).append("\nwhere genreBlock=").append(block.get_id()).append("\norder by position asc").toString();
		Cursor cursor = getDatabase().rawQuery(query, null);
		Intrinsics.checkNotNullExpressionValue(cursor, "cursor");
		return (CursorBackedList<MusicUnitView>) new MusicUnitViewCursor(cursor);
	}

	public final int countByPage(HomeMusicPage page) {
		Intrinsics.checkNotNullParameter(page, "page");
		// This filter uses the unit alias from its own from clause, and the result is the number
		// of units on that page.
		String query = "where unit.page = " + page.get_id();
		return CursorFieldMapper.count(getDatabase(), "select count(*) from MusicUnits unit\n" + query);
	}

	public final CursorBackedList<MusicUnitView> listByPage(HomeMusicPage page) {
		Intrinsics.checkNotNullParameter(page, "page");
		String query = new StringBuilder().append(MusicUnitViewCursor.Companion.getQuery()).append("\nwhere page=").append(page.get_id()).append("\norder by position asc").toString();
		Cursor cursor = getDatabase().rawQuery(query, null);
		Intrinsics.checkNotNullExpressionValue(cursor, "cursor");
		return (CursorBackedList<MusicUnitView>) new MusicUnitViewCursor(cursor);
	}

	public final void removeAllPaged() {
		// Rows whose page is null are kept, so only the units tied to some page are deleted.
		getDatabase().execSQL("delete from MusicUnits where page is not null");
	}

	public final CursorBackedList<MusicUnit> listByPageWithLimit(HomeMusicPage page, int offset, Integer limit) {
		Intrinsics.checkNotNullParameter(page, "page");
		StringBuilder sql = new StringBuilder("select * from MusicUnits unit\n").append("where page=" + page.get_id() + "\n");
		// With a null limit the offset is ignored and every unit on the page is returned. For
		// example, limit 20 and offset 40 skip 40 rows and return at most the next 20.
		if (limit != null) {
			sql.append("limit ").append(limit.intValue()).append(" offset ").append(offset).append("\n");
		}
		Cursor cursor = getDatabase().rawQuery(sql.toString(), null);
		Intrinsics.checkNotNullExpressionValue(cursor, "cursor");
		// Plain unit rows without the cover join, mapped through this DAO.
		return new CursorObjectMapper<MusicUnit>(cursor, null, this);
	}

	@Override
	public MusicUnit createEmpty() {
		return new MusicUnit(0L, 1, null);
	}

	public final void removeByGenreBlocks(List<GenreBlock> genreBlocks) {
		Intrinsics.checkNotNullParameter(genreBlocks, "genreBlocks");
		// The id list inside the parentheses comes from SequenceUtilsKt2.mapList applied to each
		// block's id.
		String sb = "delete from MusicUnits where genreBlock in (" + SequenceUtilsKt2.mapList(genreBlocks, GenreBlock::get_id) + ")";
		getDatabase().execSQL(sb);
	}

	/**
	 * List over a joined cursor in which each row becomes a MusicUnitView with its cover Photo
	 * filled from the same row.
	 */
	public static final class MusicUnitViewCursor extends CursorBackedList<MusicUnitView> {

		public static final Companion Companion = new Companion(null);

		private final static String PROJECTION;
		private final static String QUERY;

		private final Field[] unitFields;
		private final Field[] photoFields;

		static {
			// The column list is built once, when the class is initialized. Unit columns come
			// first under the unit alias and photo columns follow under the photo alias, so that
			// each column can be matched back to its owner.
			Class<?> cls = MusicUnit.class;
			StringBuilder column = new StringBuilder();
			CursorFieldMapper.appendFields(cls, "unit", column);
			column.append(", \n");
			CursorFieldMapper.appendFields(Photo.class, "photo", column);
			String string = column.toString();
			Intrinsics.checkNotNullExpressionValue(string, "StringBuilder().apply(builderAction).toString()");
			PROJECTION = string;
			// The left join keeps units that have no matching cover, and for those rows the photo
			// columns are null.
			QUERY = "select " + PROJECTION + "\nfrom MusicUnits unit\nleft join Photos photo on photo._id = unit.cover\n";
		}

		public MusicUnitViewCursor(Cursor cursor) {
			super(cursor);
			Intrinsics.checkNotNullParameter(cursor, "cursor");
			// Field arrays are resolved once per cursor here and then reused by readRow for every
			// row.
			Field[] mapCursorForRowType = CursorFieldMapper.mapCursorForRowType(cursor, MusicUnit.class, "unit");
			Intrinsics.checkNotNullExpressionValue(mapCursorForRowType, "mapCursorForRowType(curs\u2026Unit::class.java, \"unit\")");
			this.unitFields = mapCursorForRowType;
			Field[] mapCursorForRowType2 = CursorFieldMapper.mapCursorForRowType(cursor, Photo.class, "photo");
			Intrinsics.checkNotNullExpressionValue(mapCursorForRowType2, "mapCursorForRowType(curs\u2026oto::class.java, \"photo\")");
			this.photoFields = mapCursorForRowType2;
		}

		public static final String queryString() {
			return QUERY;
		}

		@Override
		public MusicUnitView readRow(Cursor cursor) {
			Intrinsics.checkNotNullParameter(cursor, "cursor");
			// Unit columns go into a new MusicUnitView, then the photo columns are read into the
			// object returned by the view's getCover.
			Object unit = CursorFieldMapper.readObjectFromCursor(cursor, new MusicUnitView(), this.unitFields);
			Intrinsics.checkNotNullExpressionValue(unit, "readObjectFromCursor(cur\u2026MusicUnitView(), mapUnit)");
			MusicUnitView view = (MusicUnitView) unit;
			CursorFieldMapper.readObjectFromCursor(cursor, view.getCover(), this.photoFields);
			return view;
		}

		public static final class Companion {
			private Companion() {
			}

			public Companion(DefaultConstructorMarker marker) {
				this();
			}

			/**
			 * Gives callers the shared join query that listByGenreBlock and listByPage extend with
			 * their own where and order clauses.
			 */
			public final String getQuery() {
				return MusicUnitViewCursor.queryString();
			}
		}
	}
}

/*
 * Stores SearchFilter entities keyed by SearchFilterId on top of EntityStorage, adding a bulk
 * clear and a lookup by filter string. Both work directly on the database from getDatabase.
 * clearAll runs three delete statements, and findByFilterString runs a parameterised select whose
 * rows are mapped back through this DAO.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.database.Cursor;

import ru.pelraro.moosic.model.entities.SearchFilter;
import ru.pelraro.moosic.model.entities.SearchFilterId;

public final class SearchFilterDao extends EntityStorage<SearchFilterId, SearchFilter> {

    public SearchFilterDao(MusicDatabase appData) {
        super(appData, SearchFilter.class);
        Intrinsics.checkNotNullParameter(appData, "appData");
    }

    @Override
    public SearchFilter createEmpty() {
        return new SearchFilter();
    }

    public final void clearAll() {
        getDatabase().execSQL("delete from SearchFilters");
        getDatabase().execSQL("delete from SearchFiltersTracksLinks");
        getDatabase().execSQL("delete from SearchFiltersPlaylistsLinks");
    }

    public final SearchFilter findByFilterString(String filterString) {
        Intrinsics.checkNotNullParameter(filterString, "filterString");

        // The column list is built with table alias f, the same alias handed to
        // CursorObjectMapper, so the mapped columns match the query.
        String str = "select " + CursorFieldMapper.columnList(SearchFilter.class, "f", new StringBuilder()) + '\n' +
                "from SearchFilters f\n" +
                "where filterString = ?";
        Cursor cursor = getDatabase().rawQuery(str, new String[]{filterString});
        Intrinsics.checkNotNullExpressionValue(cursor, "db.rawQuery(sql, arrayOf(filterString))");
        return new CursorObjectMapper<SearchFilter>(cursor, "f", this).first();
    }
}

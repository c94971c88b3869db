/*
 * Data access for stored search queries, built on EntityStorage. It finds a query by its text,
 * lists the most recent ones, checks whether a query exists, and clears or unlinks the rows that
 * tie queries to tracks, artists and albums. Lookups by text use bound parameters, while link
 * deletion and the recent list use plain SQL.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import ru.pelraro.moosic.model.entities.SearchQuery;
import ru.pelraro.moosic.model.entities.SearchQueryId;

public final class SearchQueryDao extends EntityStorage<SearchQueryId, SearchQuery> {
    public static final Companion Companion = new Companion(null);

    public SearchQueryDao(MusicDatabase appData) {
        super(appData, SearchQuery.class);
        Intrinsics.checkNotNullParameter(appData, "appData");
    }

    /**
     * Returns a new, unfilled SearchQuery for the base class.
     */
    @Override
    public SearchQuery createEmpty() {
        return new SearchQuery();
    }

    public final SearchQuery findByQueryString(String queryString) {
        Intrinsics.checkNotNullParameter(queryString, "queryString");
        // Builds "select <SearchQuery columns under alias h> from SearchQueries h where
        // queryString = ?". The alias must match the one passed to CursorObjectMapper so that
        // columns map back to fields.
        StringBuilder append = new StringBuilder()
                .append("select ")
                .append(CursorFieldMapper.appendColumns(SearchQuery.class, "h", new StringBuilder()))
                .append("\nfrom SearchQueries h\nwhere queryString = ?");
        String sql = append.toString();
        Cursor rawQuery = getDatabase().rawQuery(sql, new String[]{queryString});
        Intrinsics.checkNotNullExpressionValue(rawQuery, "db.rawQuery(sql, arrayOf(queryString))");
        return new CursorObjectMapper<>(rawQuery, "h", this).first();
    }

    public final void clearAll() {
        // Clears the query table first, then each of the three link tables reached through the
        // database object.
        clearTable();
        getAppData().getSearchQueryTrackLink().clearTable();
        getAppData().getSearchQueryArtistLink().clearTable();
        getAppData().getSearchQueryAlbumLink().clearTable();
    }


    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final List<String> getRecentQueries() {
        StringBuilder append = new StringBuilder()
                .append("select queryString from SearchQueries ")
                .append("h")
                .append("\norder by time desc\nlimit 10");
        String sql = append.toString();
        Cursor rawQuery = getDatabase().rawQuery(sql, null);
        // Rows come newest first by time, at most 10 of them. The list is presized to the row
        // count and stays empty when the cursor has no first row.
        List<String> collection = new ArrayList<>(rawQuery.getCount());
        if (rawQuery.moveToFirst()) {
            while (true) {
                collection.add(rawQuery.getString(0));
                if (!rawQuery.moveToNext()) {
                    break;
                }
            }
        }
        rawQuery.close();
        return collection;
    }

    public final boolean hasQueryString(String queryString) {
        Intrinsics.checkNotNullParameter(queryString, "queryString");
        Cursor rawQuery = getDatabase().rawQuery("select 1 from SearchQueries where queryString = ?", new String[]{queryString});
        // Any matching row counts, so duplicates of the same string still give true.
        boolean hasResult = rawQuery.getCount() > 0;
        rawQuery.close();
        return hasResult;
    }

    public final void deleteLinks(SearchQuery searchQuery) {
        Intrinsics.checkNotNullParameter(searchQuery, "searchQuery");
        // Removes only the link rows whose parent is this query's id; the SearchQueries row itself
        // stays.
        getDatabase().execSQL("delete from SearchQueriesTracksLinks where parent = " + searchQuery.get_id());
        getDatabase().execSQL("delete from SearchQueriesArtistsLinks where parent = " + searchQuery.get_id());
        getDatabase().execSQL("delete from SearchQueriesAlbumsLinks where parent = " + searchQuery.get_id());
    }
}
